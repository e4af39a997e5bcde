/*
 * Singleton that wraps the current wall-clock milliseconds in a new DurationImpl on each call.
 */
package unnamed;

public final class TimeSource {

    public static final TimeSource INSTANCE;

    public final DurationImpl now() {
        return new DurationImpl(System.currentTimeMillis());
    }

    static {
        INSTANCE = new TimeSource();
    }
}
