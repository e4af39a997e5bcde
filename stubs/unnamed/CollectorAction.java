// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a collector action.
package unnamed;

/** An action run on a collector with the cause that ended the flow. */
public interface CollectorAction {
    Object execute(FlowCollector collector, Throwable cause);
}
