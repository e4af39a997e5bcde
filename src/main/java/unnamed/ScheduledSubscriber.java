package unnamed;

/**
 * Delivers a chain's signals to the subscriber on the scheduler, in order.
 */
public final class ScheduledSubscriber extends Source.ObserveOn {
    public final int kind;

    public ScheduledSubscriber(Source.Sink subscriber, Scheduler scheduler, int kind) {
        super(subscriber, scheduler);
        this.kind = kind;
    }
}
