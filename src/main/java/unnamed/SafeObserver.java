package unnamed;

/**
 * Passes a chain's signals to the subscriber, at most one end and nothing after it.
 */
public final class SafeObserver extends Source.Relay {
    public SafeObserver(Source.Sink subscriber) {
        super(subscriber);
    }
}
