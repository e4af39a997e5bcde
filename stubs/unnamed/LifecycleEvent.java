// Stand-in for androidx.lifecycle internals in package unnamed (not available here; compile-only): the lifecycle events.
package unnamed;

/** Lifecycle events. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
