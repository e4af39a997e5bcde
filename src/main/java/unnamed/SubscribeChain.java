package unnamed;

/**
 * A source moved to a scheduler (Stream: kind 0 observeOn, 1 subscribeOn), as the batch result
 * screen names it.
 */
public final class SubscribeChain extends Stream {
    public SubscribeChain(Source source, Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }
}
