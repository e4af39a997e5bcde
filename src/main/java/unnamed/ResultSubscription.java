package unnamed;

/**
 * Kind 1: the job first, then the source second (its values go on).
 */
public final class ResultSubscription extends Source {
    public final int kind;
    private final Source chain;

    public ResultSubscription(int kind, Source second, Source first) {
        this.kind = kind;
        this.chain = Source.andThen(first, second);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
