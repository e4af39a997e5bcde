// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a component factory.
package unnamed;

/** Creates a component from its container (ComponentFactory). */
public interface ComponentCreator {
    /** Implementors that create components override this; others only carry the type. */
    default Object create(ComponentLookup lookup) {
        throw new UnsupportedOperationException();
    }
}
