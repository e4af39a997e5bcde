// Stand-in for Firebase Remote Config (not available here): nothing is fetched, so every key answers its default.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Every key answers its default (false, 0, "") or the in-app default set through setDefaults.
 */
public final class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** As Remote Config's setDefaultsAsync: the values keys answer with (none are fetched here). */
    public void setDefaults(Map<String, ?> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        Object value = defaults.get(key);
        return value == null ? 0L : Long.parseLong(value.toString());
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
