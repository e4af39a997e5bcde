// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): its log.
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.ads.zzgrr;

/** The SDK's log. */
public final class AdErrorLog {
    public static final zzgrr logger = new zzgrr();

    private AdErrorLog() {
    }

    public static void error(String message) {
        Log.e("Ads", String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w("Ads", String.valueOf(message));
    }

    public static void info(String message) {
        Log.i("Ads", String.valueOf(message));
    }
}
