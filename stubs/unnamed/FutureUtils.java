// Stand-in for Guava future internals in package unnamed (not available here): completed futures.
package unnamed;

/** Completed futures (Futures.immediateFuture). */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static ResultFuture immediate(Object value) {
        return () -> value;
    }
}
