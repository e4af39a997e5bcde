// Stand-in for ML Kit / Play services vision internals, which never run here (the app loads barhopper_v3 first, which fails, and then uses ZXing): the protobuf message marker.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** MessageLiteOrBuilder marker. */
public interface zzfn {
}
