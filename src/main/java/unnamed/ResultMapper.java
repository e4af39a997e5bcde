package unnamed;

/**
 * Each value of the source turned by mapper: kind 0 into the value that goes on (map), kind 1 into
 * a source whose values go on (flatMap). Also makes the overlay's item of a detected code.
 */
public final class ResultMapper extends Source {
    public final int kind;
    private final Source chain;

    public ResultMapper(Source source, Transformer mapper, int kind) {
        this.kind = kind;
        this.chain = kind == 0 ? Source.map(source, mapper) : Source.concatMap(source, mapper);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }

    public static DetectedBarcode create(EncodedResult result, boolean inside) {
        return new DetectedBarcode(result, inside);
    }
}
