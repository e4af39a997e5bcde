// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the status listener.
package unnamed;

/** Receives the SDK's initialization status from the settings manager. */
public final class StatusListener {
    public final MobileAdsInitializer initializer;

    public StatusListener(MobileAdsInitializer initializer) {
        this.initializer = initializer;
    }
}
