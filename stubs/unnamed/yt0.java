// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): priority values.
package unnamed;

/** Priority values of the data transport. */
public final class yt0 {
    private yt0() {
    }

    /** The priority with that ordinal. */
    public static Object b(int value) {
        return Priority.values()[value];
    }
}
