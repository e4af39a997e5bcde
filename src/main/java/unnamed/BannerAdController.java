package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A banner ad at the bottom of a screen, in the screen's ad container. The ads library is a
 * stand-in here: a load never brings an ad, so the container stays empty.
 */
public class BannerAdController {
    public final Activity activity;
    public final Context context;
    public final SettingsModel settings;
    public final int extraMargin;
    public final FrameLayout adContainer;
    public final BannerHost host;
    public final AdSize adSize;
    public final AdView adView;
    public final AdLoader loader;
    /** Watches for the network to come back after a network failure; null while none runs. */
    public DataStore dataStore;

    public BannerAdController(Activity activity, SettingsModel settings, String unitId, int extraMargin,
            FrameLayout adContainer, BannerHost host) {
        this.activity = activity;
        this.context = activity;
        this.settings = settings;
        this.extraMargin = extraMargin;
        this.adContainer = adContainer;
        this.host = host;
        float density = activity.getResources().getDisplayMetrics().density;
        int widthDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / density);
        this.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
        this.adView = new AdView(activity);
        adView.setAdUnitId(unitId);
        adView.setAdSize(adSize);
        this.loader = new AdLoader(this);
        adView.setAdListener(new AdListenerAdapter(this, loader));
    }

    public void load() {
        if (adView.getParent() == null) {
            adContainer.addView(adView);
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void resume() {
        adView.resume();
    }

    public void destroy() {
        adView.destroy();
        adContainer.removeView(adView);
        dataStore = null;
    }

    /** Forgets the network watcher once the network is back. */
    public void release() {
        dataStore = null;
    }
}
