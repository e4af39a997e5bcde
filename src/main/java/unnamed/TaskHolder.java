package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The crash reporter's core state (library role): its context, workers, stores and collaborators.
 * The app's core (ReporterCore) only has workers; the full core is built by the crash reporter's
 * registrar (DispatchAdapter), which never runs here.
 */
public class TaskHolder {

    public Context context;
    public RatingCallbacks workers;
    public Object idManager;
    public Object nativeComponent;
    public Object arbiter;
    public Object breadcrumbSource;
    public Object analyticsListener;
    public StorageDir fileStore;
    public Object sessionsSubscriber;
    public AnalyticsHolder remoteConfig;
    public ScanListener crashMarker;
    public ScanListener initMarker;
    public ScanSession controller;
    public TaskConfig config;
    public FileBackedStore store;

    protected TaskHolder() {
    }

    public TaskHolder(FirebaseApp app, Object idManager, Object nativeComponent, Object arbiter, Object breadcrumbSource,
            Object analyticsListener, StorageDir fileStore, Object sessionsSubscriber, AnalyticsHolder remoteConfig,
            RatingCallbacks workers) {
        this.context = app.applicationContext;
        this.idManager = idManager;
        this.nativeComponent = nativeComponent;
        this.arbiter = arbiter;
        this.breadcrumbSource = breadcrumbSource;
        this.analyticsListener = analyticsListener;
        this.fileStore = fileStore;
        this.sessionsSubscriber = sessionsSubscriber;
        this.remoteConfig = remoteConfig;
        this.workers = workers;
    }
}
