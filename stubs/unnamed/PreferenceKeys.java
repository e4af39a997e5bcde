// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the key factory.
package unnamed;

/** Makes preference keys. */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static PreferenceKey stringSetKey(String name) {
        return new PreferenceKey(name);
    }
}
