// Stand-in for androidx.concurrent internals in package unnamed (not available here; compile-only): a future completer.
package unnamed;

/** Completes a listenable future (CallbackToFutureAdapter.Completer). */
public interface FutureCompleter {
    boolean set(Object value);

    boolean setException(Throwable error);
}
