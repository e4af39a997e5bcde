// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the log file.
package unnamed;

/** A crash log file. */
public interface LogStore {
    String logAsString();

    void writeToLog(long timestamp, String message);
}
