/*
 * Writes every checkbox change straight to KEY_BATCH_MODE_AT_STARTUP in the holder's default
 * preferences. kind is stored but does not change what is written.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The settings' batch-mode-at-startup checkbox: writes KEY_BATCH_MODE_AT_STARTUP.
 */
public final class PreferenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferenceHolder holder;
    public final int kind;

    public PreferenceCheckedListener(PreferenceHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply() commits in memory at once and writes to disk in the background, so the callback
        // does not block.
        holder.preferences.edit().putBoolean("KEY_BATCH_MODE_AT_STARTUP", checked).apply();
    }
}
