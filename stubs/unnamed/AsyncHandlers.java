// Stand-in for androidx.core internals in package unnamed: async handlers.
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Asynchronous handlers (Handler.createAsync). */
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
