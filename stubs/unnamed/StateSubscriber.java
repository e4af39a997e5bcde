// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the sessions subscriber.
package unnamed;

/** Receives session changes for a session data store. */
public final class StateSubscriber {
    public final SessionDataStore dataStore;

    public StateSubscriber(SessionDataStore dataStore) {
        this.dataStore = dataStore;
    }
}
