// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): pending values.
package unnamed;

/** Pending metadata values waiting to be written. */
public final class PendingMapState {
    public Object clearRef;
    public Object pending;
    public Object event;
    public Object tag;
    public Object store;
}
