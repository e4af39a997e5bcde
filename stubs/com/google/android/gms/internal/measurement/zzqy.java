// Stand-in for the Google Analytics measurement internals (com.google.android.gms.internal.measurement), not available here: a flag value.
package com.google.android.gms.internal.measurement;

/** A measurement flag value; its default here. */
public final class zzqy {
    private zzqy() {
    }

    public static Object zza() {
        return Boolean.FALSE;
    }
}
