package unnamed;

/**
 * A job without a result, as the undo of a history delete runs it.
 */
public class Operation extends Source {
    private final Source chain;

    Operation(Source chain) {
        this.chain = chain;
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }

    /** The job started on the scheduler. */
    public Operation runOn(Scheduler scheduler) {
        return new Operation(Source.subscribeOn(this, scheduler));
    }

    public void subscribe(Sink sink) {
        subscribeActual(sink);
    }
}
