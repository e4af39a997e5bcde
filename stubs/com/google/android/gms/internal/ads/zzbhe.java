// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: the feature flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's feature flags; all are off here. */
public final class zzbhe {
    public static final zzbgv zzmE = new zzbgv(Boolean.FALSE);
    public static final zzbgv zzoC = new zzbgv(Boolean.FALSE);
    public static final zzbgv zzfw = new zzbgv(Boolean.FALSE);
    public static final zzbgv zzfv = new zzbgv(Boolean.FALSE);

    private zzbhe() {
    }

    /** Loads the flags for a context: there is nothing to load. */
    public static void zza(Context context) {
    }
}
