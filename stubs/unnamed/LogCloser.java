// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the log closer.
package unnamed;

/** Closes a crash log file. */
public interface LogCloser {
    void closeLog();
}
