package unnamed;

/**
 * Delivers a chain's signals to the observer on the scheduler, in order.
 */
public final class DeliveringObserver extends Source.ObserveOn {
    public DeliveringObserver(Source.Sink observer, ThreadScheduler scheduler) {
        super(observer, scheduler);
    }
}
