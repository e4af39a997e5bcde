// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the coroutine scope.
package unnamed;

/** The coroutine scope of a DataStore. */
public interface StoreScope {
}
