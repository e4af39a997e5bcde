/*
 * Plays the found-code signal from two preferences read fresh on each call, so a changed setting
 * applies to the next code; the tone generator is made on first use and kept until close.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * The main screen's signal for a found code: a beep when BEEP is set (default off) and a short
 * vibration when VIBRATE is set (default on). close() frees the tone generator.
 */
public final class CameraSession {
    public final Context context;
    public final PreferenceOwner preferences;
    public ToneGenerator toneGenerator;

    public CameraSession(Context context, PreferenceOwner preferences) {
        // The application context is kept, so the session does not hold the activity that created
        // it.
        this.context = context.getApplicationContext();
        this.preferences = preferences;
    }

    public void onCodeFound() {
        SharedPreferences prefs = preferences.preferences;
        if (prefs.getBoolean("BEEP", false)) {
            try {
                if (toneGenerator == null) {
                    // Built once at volume 80 on the music stream and reused; if construction
                    // throws, the catch logs it and later calls try again.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException e) {
                // no audio output available
                Logger2.printError(e);
            }
        }
        if (prefs.getBoolean("VIBRATE", true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // API 26 and up take a VibrationEffect at the default amplitude; older versions
                // use the plain 200 ms overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(200L);
                }
            }
        }
    }

    /**
     * The field is nulled after release, so a later beep builds a new generator instead of using a
     * released one.
     */
    public void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
