package unnamed;

/**
 * A source moved to a scheduler (Stream), as ResultOperator.subscribeOn returns it.
 */
public final class Pipeline extends Stream {
    public Pipeline(Source source, Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }
}
