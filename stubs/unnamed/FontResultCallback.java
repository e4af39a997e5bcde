// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): the font result callback.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Receives the emoji font result and shuts its executor down. */
public final class FontResultCallback {
    public final ThemeUtil callback;
    public final ThreadPoolExecutor executor;

    public FontResultCallback(ThemeUtil callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
