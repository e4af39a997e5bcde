package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The banner of the history screen: BannerAdController under the name that screen uses.
 */
public final class AdBannerController extends BannerAdController {
    public AdBannerController(Activity activity, SettingsModel settings, String unitId, int extraMargin, FrameLayout adContainer,
            BannerHost host) {
        super(activity, settings, unitId, extraMargin, adContainer, host);
    }
}
