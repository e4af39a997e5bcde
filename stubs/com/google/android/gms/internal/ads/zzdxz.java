// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: a click reporter.
package com.google.android.gms.internal.ads;

/** A click reporter; compile-only. */
public final class zzdxz {
}
