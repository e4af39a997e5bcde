// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: the adapter creator.
package com.google.android.gms.internal.ads;

/** The adapter creator handed to the settings manager; compile-only. */
public final class zzbtp {
}
