// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a component provider.
package unnamed;

/** Provides a component instance. */
public interface InstanceProvider {
    Object get();
}
