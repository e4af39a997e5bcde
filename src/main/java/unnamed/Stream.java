package unnamed;

/**
 * A source moved to a scheduler: kind 0 delivers its signals on the scheduler (observeOn), kind 1
 * starts its work there (subscribeOn).
 */
public class Stream extends Source {
    public final int kind;
    private final Source chain;

    public Stream(Source source, Scheduler scheduler, int kind) {
        this.kind = kind;
        this.chain = kind == 0 ? Source.observeOn(source, scheduler) : Source.subscribeOn(source, scheduler);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
