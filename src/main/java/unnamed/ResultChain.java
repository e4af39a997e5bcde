package unnamed;

/**
 * (source, consumer, kind): shows the source's signals to the consumer on their way, kind 1 its
 * values, kind 0 its error. (source, mapper): each value mapped to a source, subscribed one after
 * another in order, their values going on.
 */
public final class ResultChain extends Source {
    public final int kind;
    private final Source chain;

    public ResultChain(Source source, ValueConsumer consumer, int kind) {
        this.kind = kind;
        this.chain = kind == 1 ? Source.peek(source, consumer, null) : Source.peek(source, null, consumer);
    }

    public ResultChain(Source source, Transformer mapper) {
        this.kind = -1;
        this.chain = Source.concatMap(source, mapper);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
