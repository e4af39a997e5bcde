// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: a remote listener.
package com.google.android.gms.internal.ads;

/** A remote listener; compile-only. */
public interface zzbqn {
}
