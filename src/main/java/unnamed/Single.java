package unnamed;

/**
 * A source moved to a scheduler (Stream), as CallableSingle.subscribeOn returns it.
 */
public final class Single extends Stream {
    public Single(Source source, Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }

    public void subscribe(Sink sink) {
        subscribeActual(sink);
    }
}
