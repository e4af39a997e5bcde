package unnamed;

/**
 * Receives lifecycle events.
 */
public interface LifecycleHook {
    void deliver(LifecycleEvent event);
}
