// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: init-thread switches.
package com.google.android.gms.internal.ads;

/** Two init-thread switches; both are off. */
public final class zzbjc {
    public static final zzbjc zza = new zzbjc();
    public static final zzbjc zzb = new zzbjc();

    public Object zze() {
        return Boolean.FALSE;
    }
}
