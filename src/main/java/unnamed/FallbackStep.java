package unnamed;

/**
 * A step whose error is shown to the callback before it is handed on; the caller then ends the
 * chain (saving a scan that failed is not retried). The fallback is what the step falls back to
 * (ComponentFactory kind 6: nothing).
 */
public final class FallbackStep extends Source {
    public final ComponentFactory fallback;
    private final Source chain;

    public FallbackStep(Source step, ComponentFactory fallback, ValueConsumer callback) {
        this.fallback = fallback;
        this.chain = Source.peek(step, null, callback);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
