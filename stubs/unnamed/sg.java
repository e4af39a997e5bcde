// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a component factory.
package unnamed;

/** Creates a component from its container (ComponentFactory). */
public interface sg {
    Object f(gi container);
}
