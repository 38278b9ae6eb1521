/*
 * Robolectric tests that drive MainActivity through its lifecycle, with MediaRecorder shadowed so
 * its maximum amplitude is fixed. They check the permission request, the shown levels, that the
 * counter survives a pause, LevelScale's smoothing and SoundRecorder's file handling. LevelScale
 * and savedAdjustment are static, so the tests set them directly.
 */
package com.selnelor.sonometro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaRecorder;
import android.widget.TextView;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Microphone.class)
public class MainActivityTest {

    // Stands in for the microphone, hearing 70 dB.
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            // 20 × log10(3162) ≈ 70.0 dB, so the shown level should start with "70.".
            return 3162;
        }
    }

    static String text(Activity activity, int id) {
        // Idling 9 seconds lets the 200 ms run loop fire about 45 times before the text is read,
        // so the smoothed level can settle.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void measuresWhenGrantedAndAsksOtherwise() {
        // Without the grant, the created activity must have asked for a permission.
        assertNotNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().pause().get()).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(text(activity, R.id.level).startsWith("70."));
        assertTrue(text(activity, R.id.peak).startsWith("Peak 70."));
    }

    @Test
    public void counterIsSavedAndShownAgain() {
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        var plus = controller.get().findViewById(R.id.plus);
        plus.performClick();
        plus.performClick();
        // Two clicks from a stored 0 give " +2", and pausing must copy it to savedAdjustment and
        // the preferences.
        assertEquals(" +2", text(controller.pause().get(), R.id.counter));
        assertEquals(2, MainActivity.savedAdjustment);
        // A fresh activity reads 2 back from the preferences.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(" +2", text(activity, R.id.counter));
        // Starting from -2, one click should give -1, shown with two spaces instead of a sign.
        activity.adjustment = -2;
        activity.findViewById(R.id.plus).performClick();
        assertEquals("  -1", text(activity, R.id.counter));
    }

    @Test
    public void levelScaleMovesByAFifthAndAtLeastOneStep() {
        MainActivity.savedAdjustment = 0;
        LevelScale.current = 40;
        LevelScale.peak = 0;
        LevelScale.maxDb = 100;
        // Per the test name, 50 moves current a fifth of the 10 dB gap, from 40 to 42, and the
        // infinite update is expected to leave it at 42.
        LevelScale.update(50);
        LevelScale.update(Float.NEGATIVE_INFINITY);
        assertEquals(42, LevelScale.current, 1e-4);
        // 42.1 exceeds the previous peak of 0, so peak is expected to follow it while maxDb stays
        // at 100.
        LevelScale.update(42.1f);
        assertEquals(42.1, LevelScale.peak, 1e-4);
        assertEquals(100, LevelScale.maxDb, 1e-4);
    }

    @Test
    public void soundRecorderNeedsAFileAndDiscardDeletesIt() throws Exception {
        SoundRecorder recorder = new SoundRecorder();
        // Starting before an output file is set is expected to fail.
        assertFalse(recorder.start());
        File file = File.createTempFile("sound", null);
        recorder.setOutputFile(file);
        assertTrue(recorder.start());
        recorder.discard();
        // discard must both clear the recording flag and delete the file.
        assertFalse(recorder.recording || file.exists());
    }
}
