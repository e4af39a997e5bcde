package unnamed;

/**
 * The source, an error replaced by a value: the one mapper gives for it, or fallback when mapper
 * is null.
 */
public final class SourceWrapper extends ResultSource {
    private final Source chain;

    public SourceWrapper(Source source, Transformer mapper, Object fallback) {
        this.chain = Source.onErrorReturn(source, mapper, fallback);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
