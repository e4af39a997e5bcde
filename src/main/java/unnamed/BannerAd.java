package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The banner of the gallery-scan screen: BannerAdController under the name that screen uses.
 */
public final class BannerAd extends BannerAdController {
    public BannerAd(Activity activity, SettingsModel settings, String unitId, int extraMargin, FrameLayout adContainer,
            BannerHost host) {
        super(activity, settings, unitId, extraMargin, adContainer, host);
    }
}
