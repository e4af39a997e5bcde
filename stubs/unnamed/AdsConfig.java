// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): its configuration.
package unnamed;

import com.google.android.gms.internal.ads.zzbgv;

/** The SDK's configuration: its feature flags, each at its default. */
public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Flags flags = new Flags();

    /** Reads feature flags. */
    public static final class Flags {
        public Object zzd(zzbgv flag) {
            return flag.defaultValue;
        }
    }
}
