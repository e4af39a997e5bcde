// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the warm-up task.
package unnamed;

/** Warms the transport runtime up. */
public final class WarmupTask {
    public final Engine engine;

    public WarmupTask(Engine engine) {
        this.engine = engine;
    }
}
