// Stand-in for a library logger in package unnamed (compile-only).
package unnamed;

/** A library logger. */
public final class LogController {
    public final LogTag logTag;

    public LogController(LogTag logTag) {
        this.logTag = logTag;
    }

    public static void checkInitialized(LogTag tag) {
        if (tag == null) {
            throw new IllegalStateException("Logger tag is not set");
        }
    }
}
