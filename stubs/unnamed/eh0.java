// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): the continuation.
package unnamed;

/** A continuation: its context, and resuming it with a result. */
public interface eh0 {
    Object getContext();

    void resumeWith(Object result);
}
