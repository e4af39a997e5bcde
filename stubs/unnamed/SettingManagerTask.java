// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the settings manager lookup.
package unnamed;

import android.content.Context;

/** Reaches the SDK's settings manager in the ads module; there is no module here. */
public final class SettingManagerTask {
    public final Object factory;
    public final Context context;

    public SettingManagerTask(Object factory, Context context) {
        this.factory = factory;
        this.context = context;
    }

    /** The remote settings manager, or null when it can not be had (always, here). */
    public Object create(Context context, boolean local) {
        return null;
    }
}
