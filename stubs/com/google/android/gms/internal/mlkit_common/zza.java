// Stand-in for ML Kit / Play services vision internals, which never run here (the app loads barhopper_v3 first, which fails, and then uses ZXing): its handler.
package com.google.android.gms.internal.mlkit_common;

import android.os.Handler;
import android.os.Looper;

/** ML Kit's handler on a given looper. */
public class zza extends Handler {
    public zza(Looper looper) {
        super(looper);
    }
}
