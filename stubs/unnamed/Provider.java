// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a provider.
package unnamed;

/** Provides an instance (javax.inject.Provider). */
public interface Provider {
    Object get();
}
