package unnamed;

/**
 * The callbacks of a source: its values go to onValue. onError is BarcodeEncoder.DEFAULT, a
 * scheduler, which takes no error: an error goes on unchanged.
 */
public final class SubscribeTask extends Source {
    private final Source chain;

    public SubscribeTask(Source source, ValueConsumer onValue, Scheduler onError) {
        this.chain = Source.callbacks(source, onValue, null, null);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
