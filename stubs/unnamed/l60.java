// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a flow collector.
package unnamed;

/** Collects a flow's values (FlowCollector). */
public interface l60 {
}
