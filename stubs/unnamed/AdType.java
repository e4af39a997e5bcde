// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the ad formats.
package unnamed;

/** Ad formats with preloading. */
public enum AdType {
    APP_OPEN_AD,
    INTERSTITIAL,
    REWARDED
}
