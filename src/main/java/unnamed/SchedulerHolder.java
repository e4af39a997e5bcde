package unnamed;

/**
 * The background scheduler under the name the generator screens use.
 */
public final class SchedulerHolder {
    public static final Scheduler background = Schedulers.io;

    private SchedulerHolder() {
    }
}
