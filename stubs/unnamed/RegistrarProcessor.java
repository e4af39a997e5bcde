// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): the registrar processor.
package unnamed;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

/** Processes a registrar's components before registration (ComponentRegistrarProcessor). */
public interface RegistrarProcessor {
    /** The components to register; by default the registrar's own. */
    default List processRegistrar(ComponentRegistrar registrar) {
        return getComponents(registrar);
    }

    /** The no-op processor's name for the same step. */
    default List getComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }
}
