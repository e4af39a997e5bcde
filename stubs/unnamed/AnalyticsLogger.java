// Stand-in for the Firebase analytics connector in package unnamed (not available here; compile-only): its event logger.
package unnamed;

import android.os.Bundle;

/** Logs an event with an origin. */
public interface AnalyticsLogger {
    void logEvent(String origin, String name, Bundle params);
}
