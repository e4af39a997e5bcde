package unnamed;

/**
 * Shows the source's signals to a consumer on their way: kind 1 its values, kind 0 its error.
 */
public final class ResultObserver extends Source {
    public final int kind;
    private final Source chain;

    public ResultObserver(Source source, ValueConsumer consumer, int kind) {
        this.kind = kind;
        this.chain = kind == 1 ? Source.peek(source, consumer, null) : Source.peek(source, null, consumer);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
