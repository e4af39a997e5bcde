/*
 * Replays its constructor value to each subscriber through one Source.just chain built once; kind
 * is stored, not read here.
 */
package unnamed;

/**
 * Kind 1: the one value given.
 */
public final class ValueSource extends Source {
    public final int kind;
    private final Source chain;

    public ValueSource(Object value, int kind) {
        this.kind = kind;
        this.chain = Source.just(value);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}
