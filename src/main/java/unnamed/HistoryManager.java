package unnamed;

/**
 * The session state under the names the screens use: getInstance() = instance() = current() =
 * AppServices.get(). tracker, analytics and core are the session's screen tracker.
 */
public final class HistoryManager extends AppServices {

    private static final HistoryManager INSTANCE = new HistoryManager();

    public final EventLogger tracker = screenTracker;
    public final EventLogger analytics = screenTracker;
    public final EventLogger core = screenTracker;
    public long detectionTimeMs;
    public float detectionRatio;

    public static HistoryManager getInstance() {
        return INSTANCE;
    }

    public static HistoryManager instance() {
        return INSTANCE;
    }

    public static HistoryManager current() {
        return INSTANCE;
    }
}
