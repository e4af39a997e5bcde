// Stand-in for the Play Billing library internals (com.google.android.gms.internal.play_billing), not available here: its logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** The billing library logger. */
public final class zzb {
    private zzb() {
    }

    /** Info line. */
    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    /** Warning line. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
