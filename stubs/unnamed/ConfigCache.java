// Stand-in for Firebase Remote Config internals in package unnamed (not available here; compile-only): the fetch metadata.
package unnamed;

import android.content.SharedPreferences;

/** The fetch metadata of remote config. */
public final class ConfigCache {
    /** The action scheduled after a successful fetch. */
    public static final Object FETCH_ACTION = new Object();

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void markThrottled() {
    }

    public void markFailed() {
    }
}
