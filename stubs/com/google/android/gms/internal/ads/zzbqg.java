// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: an adapter status parcel.
package com.google.android.gms.internal.ads;

/** One adapter's status as the service reports it. */
public final class zzbqg {
    public String zza;
    public boolean zzb;
    public int zzc;
    public String zzd;
}
