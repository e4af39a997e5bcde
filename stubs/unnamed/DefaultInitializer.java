// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the default initializer.
package unnamed;

/** The initializer of a new DataStore: nothing to migrate. */
public final class DefaultInitializer {
    public static final DefaultInitializer INSTANCE = new DefaultInitializer();
}
