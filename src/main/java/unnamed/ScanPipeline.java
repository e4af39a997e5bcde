package unnamed;

/**
 * The callbacks of a job: its end runs onComplete, its error goes to onError (and is then handled).
 */
public final class ScanPipeline extends Source {
    private final Source chain;

    public ScanPipeline(Source source, ValueConsumer onError, Runnable onComplete) {
        this.chain = Source.callbacks(source, null, onComplete, onError);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
