// Stand-in for Firebase / Play services library helpers in package unnamed (not available here; compile-only): the default executor.
package unnamed;

/** The default executor component. */
public final class ExecutorProvider {
    public static final Object DEFAULT = new Object();

    private ExecutorProvider() {
    }
}
