// Stand-in for Play Core in-app review (com.google.android.play.core.review), not available here: the
// review flow's done-callback.
package unnamed;

import android.util.Log;

import java.util.Locale;

/** Runs when the in-app review flow is over, shown or not. */
public interface ReviewListener extends Runnable {

    /** The review library's log line. */
    static void log(String tag, String format, Object[] args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
