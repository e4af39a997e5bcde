package unnamed;

import java.util.concurrent.Callable;

/**
 * The value the query gives, or no value when it gives null.
 */
public final class CallableMaybe extends Source {
    private final Source chain;

    public CallableMaybe(Callable query) {
        this.chain = Source.fromCallable(query, true);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
