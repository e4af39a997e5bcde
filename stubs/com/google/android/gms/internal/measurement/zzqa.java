// Stand-in for the Google Analytics measurement internals (com.google.android.gms.internal.measurement), not available here: a feature switch.
package com.google.android.gms.internal.measurement;

/** A measurement feature switch; off here. */
public final class zzqa {
    private zzqa() {
    }

    public static boolean zza() {
        return false;
    }
}
