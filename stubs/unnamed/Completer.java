// Stand-in for a library completable (CompletableDeferred) in package unnamed, not available here; compile-only.
package unnamed;

/** Completes a value once; later calls are ignored. */
public final class Completer {
    private boolean done;
    private Object value;

    public synchronized boolean complete(Object value) {
        if (done) {
            return false;
        }
        done = true;
        this.value = value;
        notifyAll();
        return true;
    }
}
