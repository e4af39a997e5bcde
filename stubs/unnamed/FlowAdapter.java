// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a collector adapter.
package unnamed;

/** Hands a flow's values on to a collector. */
public final class FlowAdapter implements FlowCollector {
    public final FlowCollector collector;
    public final int kind;

    public FlowAdapter(FlowCollector collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }
}
