// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the context builder factory.
package unnamed;

/** Makes transport context builders. */
public final class xc {
    private xc() {
    }

    public static te a() {
        return new te();
    }
}
