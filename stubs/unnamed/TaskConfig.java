// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): custom keys.
package unnamed;

import android.content.Context;

/** Crashlytics custom keys: their storage and context. */
public final class TaskConfig {
    public final Context context;
    public final PendingMapState storage;

    public TaskConfig(Context context, PendingMapState storage) {
        this.context = context;
        this.storage = storage;
    }
}
