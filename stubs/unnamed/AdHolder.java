// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): a media view holder.
package unnamed;

import com.google.android.gms.internal.ads.zzbkw;

/** A native media view with its remote delegate. */
public final class AdHolder {
    public zzbkw delegate;
}
