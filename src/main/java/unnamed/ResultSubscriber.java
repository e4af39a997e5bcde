package unnamed;

/**
 * The callbacks of a job: its end runs onComplete, its error goes to onError (and is then handled).
 */
public final class ResultSubscriber extends Source {
    private final Source chain;

    public ResultSubscriber(Source source, Runnable onComplete, ValueConsumer onError) {
        this.chain = Source.callbacks(source, null, onComplete, onError);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
