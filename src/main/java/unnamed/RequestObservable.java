/*
 * Turns a Callable into a source: each subscriber is handed to a source built from the request,
 * and subscribeOn wraps this source with the given scheduler.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * The result of a request (the QR image GenerateRequest draws).
 */
public final class RequestObservable extends Source {
    private final Source chain;

    public RequestObservable(Callable request) {
        this.chain = Source.fromCallable(request, false);
    }

    @Override
    public void subscribeActual(Sink sink) {
        // Hands the sink straight to the wrapped source, so the wrapped source alone produces the
        // sink's signals.
        chain.subscribeActual(sink);
    }

    @Override
    public AsyncSource subscribeOn(Scheduler scheduler) {
        return new AsyncSource(this, scheduler, 1);
    }
}
