// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): the font loader.
package unnamed;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

/** Loads the emoji font from a font provider; compile-only. */
public final class FontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final TypefaceLoader typefaceLoader;
    public ThemeUtil callback;
    public ThreadPoolExecutor executor;

    public FontLoader(Context context, TypefaceLoader typefaceLoader) {
        this.context = context;
        this.typefaceLoader = typefaceLoader;
    }

    /** There is no font provider here. */
    public FontResult fetchFonts() {
        throw new IllegalStateException("No emoji font provider");
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            if (executor != null) {
                executor.shutdown();
            }
        }
    }
}
