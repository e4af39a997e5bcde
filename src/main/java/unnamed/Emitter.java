package unnamed;

/**
 * A flow that emits its values to a collector.
 */
public interface Emitter {
    Object emit(FlowCollector collector, BaseContinuation continuation);
}
