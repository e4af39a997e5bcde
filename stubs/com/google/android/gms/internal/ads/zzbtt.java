// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: a remote callback.
package com.google.android.gms.internal.ads;

/** A remote callback; compile-only. */
public interface zzbtt {
}
