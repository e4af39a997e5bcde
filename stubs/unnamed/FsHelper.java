// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): the undispatched completion lookup.
package unnamed;

/** Finds an undispatched coroutine that must restore the thread context itself. */
public final class FsHelper {
    private FsHelper() {
    }

    /** There are no undispatched coroutines here. */
    public static CoroutineBase updateUndispatchedCompletion(Continuation continuation, Object context, Object oldValue) {
        return null;
    }
}
