package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * App-wide services set by Qr2App (crash keys, analytics, the Rx error consumer) and the state of
 * this session. get() returns the one session object, the same one HistoryManager.getInstance()
 * returns.
 */
public class AppServices {

    public static ConfigBuilder configBuilder;
    public static PreferencesHolder analyticsHolder;
    public static MultiCodec codec;

    public boolean cameraStarted;
    public volatile boolean frameReceived;
    public boolean hasScanResult;
    public final Stopwatch cameraTimer = new Stopwatch();
    public final EventLogger screenTracker = new EventLogger();

    public static AppServices get() {
        return HistoryManager.getInstance();
    }

    /**
     * Times the camera of this session: start() restarts it, mark(event) notes an event with its
     * time since the start, toString() lists them.
     */
    public static final class Stopwatch {
        private long startMs = -1;
        private final ArrayList<String> marks = new ArrayList<>();

        public synchronized void start() {
            startMs = SystemClock.elapsedRealtime();
            marks.clear();
        }

        public synchronized void mark(String event) {
            marks.add(event + "@" + elapsedMillis() + "ms");
        }

        public synchronized long elapsedMillis() {
            return startMs < 0 ? 0 : SystemClock.elapsedRealtime() - startMs;
        }

        @Override
        public synchronized String toString() {
            return "camera timer: " + elapsedMillis() + "ms " + marks;
        }
    }
}
