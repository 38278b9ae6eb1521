/*
 * Records microphone audio to a file as AMR narrowband in a 3GP container and reports the
 * recorder's peak amplitude. A caller sets the output file, calls start, polls getAmplitude, then
 * calls stop to keep the file or discard to also delete it. The recorder and the recording flag
 * are shared state: stop calls the recorder's stop only while recording is true, then releases and
 * clears it.
 */
package com.selnelor.sonometro;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class SoundRecorder {

    public File outputFile;
    private MediaRecorder recorder;
    public boolean recording = false;

    public void discard() {
        stop();

        if(outputFile != null) {
            outputFile.delete();
            outputFile = null;
        }
    }

    public void setOutputFile(File output) {
        this.outputFile = output;
    }

    public float getAmplitude() {
        if(recorder != null)
        try {
            return recorder.getMaxAmplitude();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        }else {
            // Without a recorder a fixed 5 is returned, while a failed read returns 0.
            return 5;
        }
    }

    public boolean start() {
        // With no output file, no recorder is created and false is returned.
        if(outputFile == null) return false;

        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recording = true;
            return true;
        } catch (IOException e) {
            recorder.reset();
            recorder.release();
            recorder = null;
            recording = false;
            e.printStackTrace();
            return false;
        } catch (IllegalStateException e) {
            // stop() only calls recorder.stop() when recording is true, so a failure before start
            // just releases it.
            stop();
            e.printStackTrace();
        }
        // Reached only after an IllegalStateException, so start then reports failure.
        recording = false;
        return false;
    }

    public void stop() {
        if(recorder != null) {
            if(recording) {
                try {
                    recorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            recorder.release();
            recorder = null;
            recording = false;
        }
    }

}
