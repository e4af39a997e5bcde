// Stand-in for androidx.concurrent internals in package unnamed (not available here; compile-only): a completion callback.
package unnamed;

/** Completes a future when a coroutine ends. */
public final class CompleterCallback {
    public final int kind;
    public final FutureCompleter completer;
    public final Object source;

    public CompleterCallback(int kind, FutureCompleter completer, Object source) {
        this.kind = kind;
        this.completer = completer;
        this.source = source;
    }
}
