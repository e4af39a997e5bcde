// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: an ad supplier.
package com.google.android.gms.internal.ads;

import unnamed.ki0;

/** Supplies a banner ad. */
public interface zzbkg {
    ki0 zza();
}
