// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the initialization listener.
package unnamed;

/** Told when the SDK's initialization completes. */
public final class InitListener {
    public final BannerHolder holder;

    public InitListener(BannerHolder holder) {
        this.holder = holder;
    }
}
