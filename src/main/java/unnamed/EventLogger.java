package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;

/**
 * The analytics side of the session: logEvent sends one named value, and the screen tracker
 * (AppServices.screenTracker = HistoryManager's tracker, analytics and core) logs each screen
 * shown and remembers which screens this process has visited.
 */
public final class EventLogger {

    private final HashSet<String> visited = new HashSet<>();

    public static void logEvent(String name, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        send(name, bundle);
    }

    public void logScreen(String screen) {
        synchronized (visited) {
            visited.add(screen);
        }
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen);
        send("screen_view", bundle);
    }

    public void log(String screen) {
        logScreen(screen);
    }

    public boolean hasVisited(String screen) {
        synchronized (visited) {
            return visited.contains(screen);
        }
    }

    private static void send(String name, Bundle bundle) {
        PreferencesHolder holder = AppServices.analyticsHolder;
        if (holder != null) {
            ((FirebaseAnalytics) holder.analytics).logEvent(name, bundle);
        }
    }
}
