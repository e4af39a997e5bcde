// Stand-in for ML Kit / Play services vision internals, which never run here (the app loads barhopper_v3 first, which fails, and then uses ZXing): the logger factory.
package com.google.android.gms.internal.mlkit_vision_barcode;

/** Makes the scanner logger for a library name. */
public final class zzxa {
    private zzxa() {
    }

    public static zzwp zzb(String name) {
        return new zzwp(name);
    }
}
