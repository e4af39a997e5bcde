// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a component container.
package unnamed;

/** A component container. */
public interface gi {
    Object get(Class type);
}
