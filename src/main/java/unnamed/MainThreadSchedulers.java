/*
 * Exposes SchedulerProvider's main-thread scheduler typed as MainScheduler, for callers needing
 * that subtype.
 */
package unnamed;

/**
 * The main thread's scheduler.
 */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static MainScheduler mainThread() {
        return SchedulerProvider.mainThread();
    }
}
