// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a continuation.
package unnamed;

/** A compiled suspend function's continuation (BaseContinuationImpl). */
public abstract class BaseContinuation {
}
