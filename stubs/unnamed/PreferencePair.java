// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): a preference pair.
package unnamed;

/** A key with its value. */
public final class PreferencePair {
    public final PreferenceKey key;
    public final Object value;

    public PreferencePair(PreferenceKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
