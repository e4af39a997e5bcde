// Stand-in for library internals in package unnamed (compile-only): a value provider.
package unnamed;

/** Provides a value. */
public interface ValueProvider {
    Object get();
}
