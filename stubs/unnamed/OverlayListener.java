// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the overlay listener.
package unnamed;

/** Told when an ad opened something over the app. */
public interface OverlayListener {
    void zzl();
}
