// Stand-in for Firebase / Play services library helpers in package unnamed (not available here; compile-only): an empty value.
package unnamed;

/** An empty component value. */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
