/*
 * Gives the history screens one handle on the app's default SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The history screens' settings: the default SharedPreferences (HISTORY_ENABLED).
 */
public final class AppSettings {

    public final SharedPreferences preferences;

    public AppSettings(Context context) {
        // The application context yields the same default file whichever screen builds this.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
