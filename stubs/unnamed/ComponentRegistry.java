// Stand-in for Firebase sessions internals in package unnamed (not available here; compile-only): the subscriber registry.
package unnamed;

import java.util.EnumMap;

/** Session subscribers by kind. */
public final class ComponentRegistry {
    public static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private static final EnumMap<ComponentKind, ComponentEntry> entries = new EnumMap<>(ComponentKind.class);

    public static synchronized ComponentEntry get(ComponentKind kind) {
        ComponentEntry entry = entries.get(kind);
        if (entry == null) {
            entry = new ComponentEntry();
            entries.put(kind, entry);
        }
        return entry;
    }
}
