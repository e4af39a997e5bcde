// Stand-in for Firebase Remote Config internals in package unnamed (not available here; compile-only): the fetch handler.
package unnamed;

import java.util.HashMap;

/** Fetches remote config; there is no backend here. */
public final class ConfigFetcher {
    public final ConfigCache cache;

    public ConfigFetcher(ConfigCache cache) {
        this.cache = cache;
    }

    public Object fetch(TaskBase previous, long minimumInterval, HashMap customHeaders) {
        throw new IllegalStateException("Remote config fetching is not available");
    }
}
