// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the session controller.
package unnamed;

import android.content.Context;

/** A Crashlytics session controller; compile-only. */
public final class ScanSession {
    public final Context context;
    public final RatingCallbacks workers;
    public final ValueHolder nativeComponent;
    public final SessionDataStore writer;
    public final SettingsFileStore settingsHolder;
    public final Completer completion = new Completer();
    public CrashReportingHandler crashHandler;

    /**
     * This stub keeps only context, workers and dataStore and leaves settingsHolder and
     * nativeComponent null, unlike the Crashlytics controller, which stores its arguments.
     */
    public ScanSession(Context context, Object idManager, Object arbiter, Object fileStore, Object crashMarker,
            Object appInfo, SessionDataStore dataStore, Object storageVersion, Object reportingCoordinator,
            Object analyticsListener, Object breadcrumbSource, Object sessionsSubscriber, RatingCallbacks workers) {
        this.context = context;
        this.workers = workers;
        this.writer = dataStore;
        this.settingsHolder = null;
        this.nativeComponent = null;
    }

    public static void ensureReady(ScanSession session) {
    }
}
