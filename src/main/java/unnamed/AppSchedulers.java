package unnamed;

/**
 * The background scheduler (worker) and the main thread's (get()).
 */
public final class AppSchedulers {
    public static final Scheduler worker = Schedulers.io;

    private AppSchedulers() {
    }

    public static ThreadScheduler get() {
        return SchedulerProvider.mainThread();
    }
}
