// Stand-in for kotlinx.coroutines internals in package unnamed (compile-only): the exception handler.
package unnamed;

import android.util.Log;

/** Handles a coroutine exception nobody caught: it is logged. */
public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    public static void handleException(JobContext context, Throwable exception) {
        Log.e("Coroutines", "Unhandled coroutine exception", exception);
    }
}
