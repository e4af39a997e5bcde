package unnamed;

/**
 * Two jobs one after the other (kind 0): the second starts when the first completes, and an error
 * of either ends the step. Saving a scan runs the country lookup, then the insert.
 */
public final class ComponentFactoryStep extends Source {
    public final int kind;
    private final Source chain;

    public ComponentFactoryStep(int kind, Source first, Source second) {
        this.kind = kind;
        this.chain = Source.andThen(first, second);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
