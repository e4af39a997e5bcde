// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): a banner waiting for initialization.
package unnamed;

import android.view.View;

/** A banner waiting for the SDK to be initialized. */
public final class BannerHolder {
    public final View container;

    public BannerHolder(View container) {
        this.container = container;
    }

    /** Called once initialization is complete; nothing loads here. */
    public void notifyLoaded() {
    }
}
