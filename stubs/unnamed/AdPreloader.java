// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the ad preloader.
package unnamed;

import android.content.Context;

/** Preloads ads of one format; nothing is preloaded here. */
public final class AdPreloader extends AdLoaderSlot {
    public final Context context;
    public final Object format;

    public AdPreloader(Context context, Object format) {
        this.context = context;
        this.format = format;
    }
}
