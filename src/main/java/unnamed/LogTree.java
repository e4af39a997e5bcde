package unnamed;

import android.util.Log;

/**
 * A log sink with the calls the code makes through Logger2. Each call ends in prepareLog, which
 * a tree implements: BaseTree formats and writes, TreeDispatcher hands on to every planted tree.
 */
public abstract class LogTree {

    public void verbose(String message, Object... args) {
        prepareLog(Log.VERBOSE, null, message, args);
    }

    public void debug(String message, Object... args) {
        prepareLog(Log.DEBUG, null, message, args);
    }

    public void info(String message, Object... args) {
        prepareLog(Log.INFO, null, message, args);
    }

    public void log(String message) {
        prepareLog(Log.INFO, null, message);
    }

    public void warn(String message, Object... args) {
        prepareLog(Log.WARN, null, message, args);
    }

    public void warn(Throwable t) {
        prepareLog(Log.WARN, t, null);
    }

    public void printError(Throwable t) {
        prepareLog(Log.ERROR, t, null);
    }

    public void printError(Throwable t, String message, Object... args) {
        prepareLog(Log.ERROR, t, message, args);
    }

    public void printErrorMessage(Throwable t, String message, Object... args) {
        prepareLog(Log.ERROR, t, message, args);
    }

    protected abstract void prepareLog(int priority, Throwable t, String message, Object... args);
}
