package unnamed;

/**
 * Delivers a chain's signals to the observer on the scheduler, in order.
 */
public final class SchedulingObserver extends Source.ObserveOn {
    public final int kind;

    public SchedulingObserver(Source.Sink observer, TaskScheduler scheduler, int kind) {
        super(observer, scheduler);
        this.kind = kind;
    }
}
