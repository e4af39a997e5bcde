// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a dispatched continuation.
package unnamed;

/** A continuation dispatched later, with its delegate and thread-context element. */
public abstract class DispatchedResumable implements Resumable {
    public Continuation delegate;
    public Object countOrElement;
}
