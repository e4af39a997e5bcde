package unnamed;

/**
 * Kind 1: each value of the source turned by operation into a source whose values go on (a value
 * that is no source goes on as it is).
 */
public final class MappedSource extends Source {
    public final int kind;
    private final Source chain;

    public MappedSource(Source source, Transformer operation, int kind) {
        this.kind = kind;
        this.chain = Source.concatMap(source, operation);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }

    /** The job of this source, its values dropped. */
    public BackgroundJob ignoreResult() {
        return new BackgroundJob(this);
    }
}
