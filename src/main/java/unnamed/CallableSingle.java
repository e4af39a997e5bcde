/*
 * Wraps a callable as a source whose subscribers receive what Source.fromCallable builds from it
 * with the flag false; subscribeOn returns a Single over this source and the scheduler.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 1: the value the callable's call() gives.
 */
public final class CallableSingle extends Source {
    public final int kind;
    private final Source chain;

    public CallableSingle(Callable callable, int kind) {
        this.kind = kind;
        this.chain = Source.fromCallable(callable, false);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }

    @Override
    public Single subscribeOn(Scheduler scheduler) {
        return new Single(this, scheduler, 1);
    }
}
