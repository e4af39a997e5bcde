// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): priority values (PriorityMapping).
package unnamed;

/** Priority values of the data transport. */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    /** The priority with that ordinal. */
    public static Object valueOf(int value) {
        return Priority.values()[value];
    }
}
