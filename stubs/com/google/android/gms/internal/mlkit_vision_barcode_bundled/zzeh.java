// Stand-in for ML Kit / Play services vision internals, which never run here (the app loads barhopper_v3 first, which fails, and then uses ZXing): the protobuf message base.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** The bundled protobuf message base (GeneratedMessageLite); compile-only. */
public abstract class zzeh {
    /** registerDefaultInstance: nothing to register here. */
    public static void zzV(Class type, zzeh defaultInstance) {
    }

    /** newMessageInfo: there is no message schema here. */
    protected static Object zzS(zzeh defaultInstance, String info, Object[] objects) {
        return null;
    }

    /** dynamicMethod. */
    public abstract Object zzg(int method, Object arg0, Object arg1);
}
