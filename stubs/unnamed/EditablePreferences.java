// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): mutable preferences.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Preferences that may be changed until frozen. */
public final class EditablePreferences {
    private final Map map;
    private final boolean frozen;

    public EditablePreferences(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    public EditablePreferences(Map map, boolean frozen) {
        this.map = map;
        this.frozen = frozen;
    }

    public void checkMutable() {
        if (frozen) {
            throw new IllegalStateException("Do not mutate preferences once returned to DataStore.");
        }
    }

    public void set(PreferenceKey key, Object value) {
        checkMutable();
        map.put(key, value);
    }

    public Map<PreferenceKey, Object> asMap() {
        return Collections.unmodifiableMap(map);
    }
}
