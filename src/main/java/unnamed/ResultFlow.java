package unnamed;

/**
 * A source moved to a scheduler (Stream: kind 0 observeOn, 1 subscribeOn), as the generator list
 * names it.
 */
public final class ResultFlow extends Stream {
    public ResultFlow(Source source, Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }
}
