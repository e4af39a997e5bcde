/*
 * Exposes SchedulerProvider's main-thread scheduler under the ThreadScheduler type.
 */
package unnamed;

/**
 * The main thread's scheduler.
 */
public final class MainThread {
    private MainThread() {
    }

    public static ThreadScheduler scheduler() {
        return SchedulerProvider.mainThread();
    }
}
