// Stand-in for Play core / kotlinx.coroutines helpers in package unnamed (not available here): task and thread-context helpers.
package unnamed;

/**
 * Task and coroutine helpers under one name: a failed task for Play review (forException), and
 * the exception and thread-context helpers of kotlinx.coroutines.
 */
public final class Tasks {
    /** Means no thread-context elements to restore. */
    public static final Object NO_THREAD_ELEMENTS = new MarkerSymbol("NO_THREAD_ELEMENTS", 0);

    private Tasks() {
    }

    /** A review task that has already failed with the exception. */
    public static ReviewTask forException(Exception exception) {
        return ReviewTask.failed(exception);
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }

    /** No elements are installed here. */
    public static Object updateThreadContext(Object context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(Object context, Object oldState) {
    }
}
