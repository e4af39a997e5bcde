/*
 * Listens to one SharedPreferences file, identified by key, and marks the ad settings out of date
 * when a watched entry changes. Each watcher maps file keys to the set of preference names it
 * follows. A change to any name in this file's set triggers the flag.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final PreferenceRegistry registry;

    public PreferenceChangeListener(PreferenceRegistry preferenceRegistry, String str) {
        Objects.requireNonNull(preferenceRegistry);
        this.registry = preferenceRegistry;
        this.key = str;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        PreferenceRegistry preferenceRegistry = this.registry;
        // Locks the registry so the watcher list cannot change while it is being walked.
        synchronized (preferenceRegistry) {
            // Every watcher of this file that tracks the changed key marks the settings as stale.
            for (ParameterHolder holder : (ArrayList<ParameterHolder>) preferenceRegistry.watchers) {
                HashMap hashMap = holder.entries;
                String str2 = this.key;
                // For example, if a watcher maps this key to {"a","b"}, a change to "b" clears the
                // up-to-date flag. Several matching watchers simply set it false again.
                if (hashMap.containsKey(str2) && ((Set) hashMap.get(str2)).contains(str)) {
                    ((AdSettingsStore) AdsGlobals.instance.settingsHolder.zzo()).setUpToDate(false);
                }
            }
        }
    }
}
