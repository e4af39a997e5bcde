package unnamed;

/**
 * Each value of the source turned by mapper: kind 1 into the value that goes on (map), kind 0 into
 * a source whose values go on (flatMap; a mapped value that is no source goes on as it is).
 */
public final class ObservableChain extends Source {
    public final int kind;
    private final Source chain;

    public ObservableChain(Source source, Transformer mapper, int kind) {
        this.kind = kind;
        this.chain = kind == 1 ? Source.map(source, mapper) : Source.concatMap(source, mapper);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }

    @Override
    public SubscribeChain subscribeOn(Scheduler scheduler) {
        return new SubscribeChain(this, scheduler, 1);
    }
}
