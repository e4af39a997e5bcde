/*
 * Opens the default SharedPreferences through the application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The settings screen's handle on the default SharedPreferences (preferences = prefs).
 */
public final class PreferenceHolder {

    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    public PreferenceHolder(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Both fields refer to one object, so an edit made through either one is seen by the
        // other.
        this.prefs = this.preferences;
    }
}
