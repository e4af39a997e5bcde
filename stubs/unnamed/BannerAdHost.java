// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the banner builder.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbkg;

/** Builds banner ads from a configuration; there is nothing to build here. */
public final class BannerAdHost {
    public Object configuration;

    public zzbkg buildAd(Object configuration, Object adSize, String format, Object listener, Object extras,
            int flags, Object unit, Bundle options, Object reporter) {
        throw new IllegalStateException("Mobile ads are not available");
    }
}
