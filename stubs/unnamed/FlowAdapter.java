// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a collector adapter.
package unnamed;

/** Hands a flow's values on to a collector. */
public final class FlowAdapter implements l60 {
    public final l60 collector;
    public final int kind;

    public FlowAdapter(l60 collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }
}
