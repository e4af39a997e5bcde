// Stand-in for ML Kit / Play services vision internals, which never run here (the app loads barhopper_v3 first, which fails, and then uses ZXing): the input image logger.
package com.google.android.gms.internal.mlkit_vision_common;

/** Logs an input image's details; nothing is logged here. */
public final class zzmu {
    private zzmu() {
    }

    public static void zza(zzms logger, int format, int source, long startMs, int height, int width, int size, int rotation) {
    }
}
