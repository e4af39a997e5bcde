// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the runtime.
package unnamed;

/** The transport runtime: its registry of transports. */
public final class Engine {
    public final Registry registry = new Registry();

    /** Transports by priority. */
    public static final class Registry {
        public Transport transportFor(Priority priority) {
            return new Transport();
        }
    }
}
