// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the transport context.
package unnamed;

/** Where events go: backend, priority and extras. */
public final class EventContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public EventContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public EventContext withPriority(Priority priority) {
        return new EventContext(backendName, priority, extras);
    }
}
