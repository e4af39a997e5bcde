// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the session store.
package unnamed;

/** The crash core's session: its reporter, handler and id; compile-only. */
public final class FileBackedStore {
    public CrashReportingHandler crashHandler;
    public CalendarEventData reporter;
    public CalendarEvent metadata;

    /** There is no open session here. */
    public String getSessionId() {
        return null;
    }

    public void write(String key, Boolean value) {
    }
}
