/*
 * Contract for a source that collects signals, given a transform and a continuation, and that
 * exposes its data.
 */
package unnamed;

public interface SignalSource {
    Object collectSignals(TransformFunction transform, BaseContinuation continuation);

    k60 getData();
}
