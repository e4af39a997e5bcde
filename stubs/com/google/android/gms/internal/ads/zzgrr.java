// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: a logger handle.
package com.google.android.gms.internal.ads;

/** The SDK's logger handle; compile-only. */
public final class zzgrr {
}
