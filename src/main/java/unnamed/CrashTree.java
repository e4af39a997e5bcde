package unnamed;

import android.util.Log;

/**
 * The tree Qr2App plants: warnings and errors go to the crash log. Crash reports have no outside
 * service here, so each one ends as a line in the platform log.
 */
public final class CrashTree extends BaseTree {

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag == null ? "Qr2" : tag, message);
    }
}
