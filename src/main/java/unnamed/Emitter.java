package unnamed;

/**
 * A flow that emits its values to a collector.
 */
public interface Emitter {
    Object emit(l60 collector, BaseContinuation continuation);
}
