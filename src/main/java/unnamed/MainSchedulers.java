/*
 * Returns SchedulerProvider's main-thread scheduler typed as the general Scheduler.
 */
package unnamed;

/**
 * The main thread's scheduler.
 */
public final class MainSchedulers {
    private MainSchedulers() {
    }

    public static Scheduler mainThread() {
        return SchedulerProvider.mainThread();
    }
}
