// Stand-in for Play Core in-app review (com.google.android.play.core.review), not available here: the
// review manager. Without the Play Store there is no review service: serviceConnector is null,
// so every review request fails at once.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewManager {
    public static final Logger logger = new Logger("ReviewService");

    public final String packageName;
    public final Connector serviceConnector;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
        this.serviceConnector = null;
    }

    /** The review library's logger. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void info(String format, Object... args) {
            Log.i(tag, String.format(Locale.US, format, args));
        }
    }

    /** The connection to the Play Store's review service (never made here). */
    public static final class Connector {
        public final Object lock = new Object();
        public final List<ReviewTaskSource> pendingSources = new ArrayList<>();
        public final AtomicInteger connectionCount = new AtomicInteger();
        public final Logger logger = ReviewManager.logger;

        public Handler handler() {
            return new Handler(Looper.getMainLooper());
        }
    }
}
