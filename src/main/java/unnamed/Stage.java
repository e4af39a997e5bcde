package unnamed;

/**
 * Kind 2: gives the trigger once, the start of a load that a mapper turns into the query.
 */
public final class Stage extends Source {
    public final int kind;
    private final Source chain;

    public Stage(Object trigger, int kind) {
        this.kind = kind;
        this.chain = Source.just(trigger);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
