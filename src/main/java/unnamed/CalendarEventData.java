package unnamed;

/**
 * A calendar event of a scanned code (the Barcode row's event columns): summary, description,
 * location, organizer, status, start and end. The same name is also Crashlytics' report
 * coordinator (create, record), which never runs here: it has nothing to record.
 */
public final class CalendarEventData {
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public DateTimeData start;
    public DateTimeData end;

    /** Crashlytics' report coordinator; there is no crash reporting here. */
    public static CalendarEventData create(Object context, Object idManager, Object fileStore, Object appInfo,
            Object storageVersion, Object dataStore, Object entries, Object settings, Object nativeComponent,
            Object sessionsSubscriber, Object workers) {
        return new CalendarEventData();
    }

    /** Records a non-fatal error in a crash report; nothing is recorded here. */
    public void record(Throwable error, Thread thread, String type, CrashReport report, boolean fatal) {
    }
}
