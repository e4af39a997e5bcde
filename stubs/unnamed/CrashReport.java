// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): an event report.
package unnamed;

import java.util.Map;

/** A non-fatal error's session, time (seconds) and custom keys. */
public final class CrashReport {
    public final String sessionId;
    public final long timestamp;
    public final Map keys;

    public CrashReport(String sessionId, long timestamp, Map keys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.keys = keys;
    }
}
