// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a key-value store.
package unnamed;

import java.util.Map;

/** Stores Crashlytics metadata values. */
public interface KeyValueStore {
    void put(String key, String value);

    void save(String key, String value);

    void store(String key, Map values, Object tag);
}
