// Stand-in for the Google Analytics measurement internals (com.google.android.gms.internal.measurement), not available here: numeric flags.
package com.google.android.gms.internal.measurement;

/** Measurement flag values; every flag reads as its default 0 here. */
public final class zzpc {
    private zzpc() {
    }

    public static long zzao() { return 0L; }
    public static long zzT() { return 0L; }
    public static long zzR() { return 0L; }
    public static long zzav() { return 0L; }
    public static long zze() { return 0L; }
    public static long zzak() { return 0L; }
    public static long zzau() { return 0L; }
    public static long zzA() { return 0L; }
    public static long zzK() { return 0L; }
    public static long zzQ() { return 0L; }
    public static long zzah() { return 0L; }
}
