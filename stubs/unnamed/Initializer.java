// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): an initializer.
package unnamed;

/** Provides an instance once asked (a lazy initializer). */
public interface Initializer {
    Object get();
}
