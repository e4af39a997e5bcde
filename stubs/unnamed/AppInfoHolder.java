// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the crash listener.
package unnamed;

/** Records uncaught exceptions for a crash session (the crash listener). */
public final class AppInfoHolder {
    public final ScanSession controller;

    public AppInfoHolder(ScanSession controller) {
        this.controller = controller;
    }

    /** There is no crash report to write here. */
    public void reportCrash(RequestConfig2 settings, Thread thread, Throwable error) {
    }
}
