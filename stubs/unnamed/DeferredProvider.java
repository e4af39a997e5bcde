// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a deferred provider.
package unnamed;

/** A component that may become available later. */
public interface DeferredProvider {
    void whenAvailable(Object handler);
}
