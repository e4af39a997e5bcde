// Stand-in for ML Kit / Play services vision internals, which never run here (the app loads barhopper_v3 first, which fails, and then uses ZXing): a vision logger.
package com.google.android.gms.internal.mlkit_vision_common;

/** A vision logger for a library name; compile-only. */
public final class zzms {
    public final String name;

    private zzms(String name) {
        this.name = name;
    }

    public static zzms zzb(String name) {
        return new zzms(name);
    }
}
