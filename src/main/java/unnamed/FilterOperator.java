package unnamed;

/**
 * Kind 0: each value of the source turned into another by mapper (map).
 */
public final class FilterOperator extends Source {
    public final int kind;
    private final Source chain;

    public FilterOperator(Source source, Transformer mapper, int kind) {
        this.kind = kind;
        this.chain = Source.map(source, mapper);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }

    @Override
    public ResultFlow subscribeOn(Scheduler scheduler) {
        return new ResultFlow(this, scheduler, 1);
    }
}
