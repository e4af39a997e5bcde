// Stand-in for ML Kit / Play services vision internals, which never run here (the app loads barhopper_v3 first, which fails, and then uses ZXing): the scanner logger.
package com.google.android.gms.internal.mlkit_vision_barcode;

/** The barcode scanner's logger; compile-only. */
public final class zzwp {
    public final String name;

    public zzwp(String name) {
        this.name = name;
    }
}
