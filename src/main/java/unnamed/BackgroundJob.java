package unnamed;

/**
 * A job without a result: the source's values dropped.
 */
public final class BackgroundJob extends Source {
    private final Source chain;

    public BackgroundJob(Source source) {
        this.chain = Source.ignoreElements(source);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }

    /** The job started on the scheduler. */
    public BackgroundJob runOn(Scheduler scheduler) {
        return new BackgroundJob(Source.subscribeOn(this, scheduler));
    }
}
