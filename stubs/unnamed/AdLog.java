// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the client log.
package unnamed;

import android.util.Log;

/** The SDK's client log. */
public final class AdLog {
    private AdLog() {
    }

    public static void error(String message) {
        Log.e("Ads", String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d("Ads", String.valueOf(message));
    }
}
