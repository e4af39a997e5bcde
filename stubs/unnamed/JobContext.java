// Stand-in for kotlinx.coroutines internals in package unnamed (compile-only): a coroutine context.
package unnamed;

/** A coroutine context. */
public class JobContext {
}
