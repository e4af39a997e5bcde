/*
 * Static forwarders to Logger2: each method calls a Logger2 method, and both fields hold
 * Logger2.rootTree. error and printError both forward to printError with the throwable alone.
 * logErrorWithMessage also goes to printError, with the message, not to logError.
 */
package unnamed;

/**
 * Logger2 under the name the main screen, the detectors and AppUtils.kt use.
 */
public final class CrashLogger {

    public static final TreeDispatcher rootTree = Logger2.rootTree;
    /**
     * logger and rootTree refer to the same instance, read from Logger2 when this class
     * initializes.
     */
    public static final TreeDispatcher logger = Logger2.rootTree;

    private CrashLogger() {
    }

    public static TreeDispatcher tag(String tag) {
        return Logger2.tag(tag);
    }

    public static void printError(Throwable t) {
        Logger2.printError(t);
    }

    public static void error(Throwable t) {
        Logger2.printError(t);
    }

    public static void logError(Throwable t) {
        Logger2.logError(t);
    }

    public static void logErrorWithMessage(Throwable t, String message) {
        Logger2.printError(t, message);
    }

    public static void warn(String message, Object... args) {
        Logger2.warn(message, args);
    }

    public static void debug(String message, Object... args) {
        Logger2.debug(message, args);
    }
}
