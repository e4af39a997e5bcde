// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a component.
package unnamed;

import java.util.Set;

/** A component: its name, types, dependencies, factory and events. */
public final class RegisteredComponent {
    public final String name;
    public final Set providedTypes;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set publishedEvents;

    public RegisteredComponent(String name, Set providedTypes, Set dependencies, int instantiation, int type,
            Object factory, Set publishedEvents) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
