// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the session opener.
package unnamed;

/** Opens a Crashlytics session on the worker; compile-only. */
public final class ScanResultTask implements Runnable {
    public final int kind;
    public final ScanSession session;
    public final String sessionId;

    public ScanResultTask(int kind, ScanSession session, String sessionId) {
        this.kind = kind;
        this.session = session;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
    }
}
