package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences, as the update prompt reads and writes them.
 */
public final class AppPreferences {
    public final SharedPreferences prefs;
    public final int kind;

    public AppPreferences(Context context, int kind) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.kind = kind;
    }
}
