// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the client settings.
package unnamed;

/** The SDK's client settings: its feature flags. */
public final class ClientSettings {
    public static final ClientSettings INSTANCE = new ClientSettings();

    public final AdsConfig.Flags flags = new AdsConfig.Flags();
}
