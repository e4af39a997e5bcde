/*
 * Saves a settings checkbox's new state as a boolean preference as soon as it changes. kind is
 * used as an index into KEYS, so it has to be 0 to 5.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galdelia.qrcode.barcode.reader.settings.Qr2SettingsActivity;

/**
 * Writes a settings checkbox to its key: kind 0 VIBRATE, 1 COPY_CLIPBOARD, 2 AUTO_OPEN_URL,
 * 3 USER_SYSTEM_BROWSER, 4 SHOW_SCANNING_EFFECT, 5 BEEP.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private static final String[] KEYS = {"VIBRATE", "COPY_CLIPBOARD", "AUTO_OPEN_URL", "USER_SYSTEM_BROWSER",
            "SHOW_SCANNING_EFFECT", "BEEP"};

    public final Qr2SettingsActivity activity;
    public final int kind;

    public SettingsCheckedListener(Qr2SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so the checkbox callback does not wait on storage.
        activity.settingsPrefs.prefs.edit().putBoolean(KEYS[kind], checked).apply();
    }
}
