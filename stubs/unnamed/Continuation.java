// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): the continuation (kotlin.coroutines.Continuation).
package unnamed;

/** A continuation: its context, and resuming it with a result. */
public interface Continuation {
    Object getContext();

    void resumeWith(Object result);
}
