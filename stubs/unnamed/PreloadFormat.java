// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the preload formats.
package unnamed;

/** Ad formats that can be preloaded (AdFormat). */
public enum PreloadFormat {
    APP_OPEN_AD,
    INTERSTITIAL,
    REWARDED
}
