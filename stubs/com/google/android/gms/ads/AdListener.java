// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not available here: the ad listener.
package com.google.android.gms.ads;

import unnamed.LoadFailure;

/** Receives a banner's events. The base class does nothing. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadFailure failure) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
