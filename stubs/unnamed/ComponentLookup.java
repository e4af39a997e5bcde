// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): the component container.
package unnamed;

/** Looks components up by type (ComponentContainer). */
public interface ComponentLookup {
    Object get(Class type);
}
