// Stand-in for the AdMob mediation adapter (com.google.ads.mediation), not available here.
package com.google.ads.mediation;

/** The AdMob mediation adapter base; compile-only. */
public abstract class AbstractAdViewAdapter {
}
