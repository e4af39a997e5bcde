// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a flow collector (kotlinx.coroutines.flow.FlowCollector).
package unnamed;

/** Collects a flow's values (FlowCollector). */
public interface FlowCollector {
}
