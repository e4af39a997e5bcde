package unnamed;

/**
 * The background scheduler under the name the syravex generator uses.
 */
public final class WorkSchedulers {
    public static final Scheduler io = Schedulers.io;

    private WorkSchedulers() {
    }
}
