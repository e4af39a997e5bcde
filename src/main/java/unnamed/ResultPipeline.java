package unnamed;

/**
 * (source, mapper): each value mapped to an Iterable whose elements go on one by one.
 * (first, check, then): first's end, then the action then (a failure of first ends it).
 */
public final class ResultPipeline extends Source {
    /** The check the restore chain is built with; the chain does not consult it. */
    public final Object check;
    private final Source chain;

    public ResultPipeline(Source source, Transformer mapper) {
        this.check = null;
        this.chain = Source.flatMapIterable(source, mapper);
    }

    public ResultPipeline(Source first, Object check, Runnable then) {
        this.check = check;
        this.chain = Source.andThen(first, Source.fromAction(then));
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
