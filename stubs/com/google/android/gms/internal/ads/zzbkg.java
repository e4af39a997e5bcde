// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: an ad supplier.
package com.google.android.gms.internal.ads;

import unnamed.ResultFuture;

/** Supplies a banner ad, as a future. */
public interface zzbkg {
    ResultFuture zza();
}
