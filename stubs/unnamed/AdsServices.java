// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): its services.
package unnamed;

/** The SDK's services: its utilities. */
public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final AdUtils utils = new AdUtils();
}
