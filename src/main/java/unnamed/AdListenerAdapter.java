/*
 * Bridges ad SDK listener callbacks to one of two receivers, picked by kind, which each
 * constructor fixes. For kind 1, the click, close, impression, open and load-failure callbacks are
 * forwarded to the mediation listener in target, with the adapter in source passed along. For kind
 * 0, those callbacks fall through to the base AdListener, except a load failure. A kind 0 load
 * failure is logged and reported to analytics, may start a one-time data store task on the
 * controller, hides the ad container and notifies the ad slot.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AdListenerAdapter extends AdListener implements AdListenerSupertype, MediationListenerSupertype, AdEventSupertype {
    // 0: banner controller listener, 1: mediation native listener.
    public final int kind;
    /**
     * Holds the ad slot for kind 0 or the mediation adapter for kind 1; the casts in every
     * callback rely on this pairing, as does target.
     */
    public final Object source;
    public final Object target;

    /**
     * Kind 1 pairing used for mediation: each forwarded callback passes source back to the
     * listener held in target.
     */
    public AdListenerAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
        this.kind = 1;
        this.source = abstractAdViewAdapter;
        this.target = mediationNativeListener;
    }

    private final void noOp() {
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 1:
                ((MediationNativeListener) this.target).onAdClicked((AbstractAdViewAdapter) this.source);
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 1:
                ((MediationNativeListener) this.target).onAdClosed((AbstractAdViewAdapter) this.source);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure failure) {
        // Only kind 0 gets the banner handling; every other kind, 1 included, takes the default
        // branch and forwards the failure.
        switch (kind) {
            case 0:
                Logger2.verbose("ad failed with code: %s", failure);
                int code = failure.code;
                BannerAdController controller = (BannerAdController) target;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(controller.activity);
                // Built on every kind 0 failure, but used only if the data store task below is
                // started.
                PreferencesHolder preferencesHolder = new PreferencesHolder(analytics, 18);
                Bundle bundle = new Bundle();
                bundle.putString("error_code", String.valueOf(code));
                analytics.logEvent("ad_load_failed", bundle);
                // Codes 2 and 0 are the ones logged as network errors; a failure with code 3, for
                // example, skips this block and only hides the container.
                if (code == 2 || code == 0) {
                    Logger2.verbose("load ad error caused by network error");
                    // The data store is created and started at most once per controller; later
                    // network failures while it is non-null start nothing new.
                    if (controller.dataStore == null) {
                        controller.dataStore = new DataStore(controller.activity);
                        controller.dataStore.start(new TaskRunnable2(10, this, preferencesHolder));
                    }
                }
                // The container is hidden on every failure, network-related or not, before the
                // slot is told.
                controller.adContainer.setVisibility(View.GONE);
                ((AdSlot) source).onLoadFailed();
                return;
            default:
                ((MediationNativeListener) target).onAdFailedToLoad((AbstractAdViewAdapter) source, failure);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 1:
                ((MediationNativeListener) this.target).onAdImpression((AbstractAdViewAdapter) this.source);
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
        switch (this.kind) {
            case 1:
                ((MediationNativeListener) this.target).onAdOpened((AbstractAdViewAdapter) this.source);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }

    /**
     * Kind 0 pairing: target holds the banner controller whose activity, data store and container
     * onAdFailedToLoad uses, and source holds the slot it notifies.
     */
    public AdListenerAdapter(BannerAdController controller, AdSlot adSlot) {
        this.kind = 0;
        this.target = controller;
        this.source = adSlot;
    }
}
