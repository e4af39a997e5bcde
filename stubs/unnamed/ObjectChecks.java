// Stand-in for a library null check in package unnamed.
package unnamed;

/** Null checks (ObjectHelper). */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
