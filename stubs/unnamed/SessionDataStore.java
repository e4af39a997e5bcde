// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the session metadata.
package unnamed;

/** The metadata store of a session. */
public final class SessionDataStore {
    public final String sessionId;
    public final StorageDir storageDir;
    public final Object workers;

    public SessionDataStore(String sessionId, StorageDir storageDir, Object workers) {
        this.sessionId = sessionId;
        this.storageDir = storageDir;
        this.workers = workers;
    }

    public void write(Object key, SessionSettings settings) {
    }
}
