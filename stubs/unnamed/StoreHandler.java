// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the corruption handler.
package unnamed;

/** The corruption handler of a DataStore. */
public interface StoreHandler {
}
