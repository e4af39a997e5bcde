// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the client registry.
package unnamed;

/** The SDK's client registry: the factory of remote ad objects. */
public final class AdsClientRegistry {
    public static final AdsClientRegistry instance = new AdsClientRegistry();

    public final Object factory = new Object();
}
