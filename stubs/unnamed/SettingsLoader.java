// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the settings controller.
package unnamed;

/** Loads Crashlytics settings (cached or remote). */
public final class SettingsLoader extends RequestConfig2 {
    public Object settingsRef;
    public Object taskRef;
    public Object context;
    public Object request;
    public Object timeProvider;
    public Object parser;
    public Object cacheStore;
    public Object apiCall;
    public Object arbiter;

    /** Cached settings of the given strictness, or null when there are none (always, here). */
    public SettingsModel loadSettings(int behaviour) {
        return null;
    }
}
