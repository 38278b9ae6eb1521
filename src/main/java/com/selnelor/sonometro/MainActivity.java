/*
 * Runs a sound level meter. When audio recording is granted, onResume starts a SoundRecorder into
 * a cache file and posts run. run turns the recorder's amplitude into decibels, feeds LevelScale,
 * shows its current, peak and maxDb values, and reposts itself every 200 ms until onPause removes
 * it. onPause also discards the recording and stores the adjustment counter in the activity's
 * private preferences, which onCreate reads back.
 */
package com.selnelor.sonometro;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import java.io.File;

public class MainActivity extends Activity implements Runnable {

    /**
     * Static copy of the counter, set from the preference in onCreate and again on each pause.
     */
    static int savedAdjustment;
    int adjustment;
    final SoundRecorder recorder = new SoundRecorder();
    final Handler handler = new Handler();
    TextView levelView, peakView;

    @Override
    public void run() {
        // An amplitude of 3162 gives 20 × log10(3162) ≈ 70.0 dB; an amplitude of 0 gives negative
        // infinity, which is passed on unchanged.
        LevelScale.update((float) (20 * Math.log10(recorder.getAmplitude())));
        levelView.setText(String.format("%.1f dB", LevelScale.current));
        peakView.setText(String.format("Peak %.1f dB, scale max %.1f dB", LevelScale.peak, LevelScale.maxDb));
        handler.postDelayed(this, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        levelView = findViewById(R.id.level);
        peakView = findViewById(R.id.peak);
        TextView counterView = findViewById(R.id.counter);
        savedAdjustment = adjustment = getPreferences(MODE_PRIVATE).getInt("adjustment", 0);
        // The counter is always shown with a sign: 2 becomes " +2", 0 becomes " +0" and -1 becomes
        // "  -1".
        counterView.setText(adjustment >= 0 ? " +" + adjustment : "  " + adjustment);
        findViewById(R.id.plus).setOnClickListener(new CounterClickListener(this, counterView));
        // Asked once here, not on each resume; the answer resumes the activity.
        if (!granted())
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
    }

    boolean granted() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (granted()) {
            recorder.setOutputFile(new File(getCacheDir(), "sound.3gp"));
            recorder.start();
        }
        handler.post(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(this);
        recorder.discard();
        savedAdjustment = adjustment;
        getPreferences(MODE_PRIVATE).edit().putInt("adjustment", adjustment).apply();
    }
}
