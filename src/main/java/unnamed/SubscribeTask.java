package unnamed;

/**
 * The callbacks of a source: its values go to onValue, its error to onError (and is then handled).
 */
public final class SubscribeTask extends Source {
    private final Source chain;

    public SubscribeTask(Source source, ValueConsumer onValue, ValueConsumer onError) {
        this.chain = Source.callbacks(source, onValue, null, onError);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
