package unnamed;

import android.content.SharedPreferences;

/**
 * The "ad_settings" preferences of SettingsModel (is_pro, OLD_USER_BEFORE_AD).
 */
public final class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
