package unnamed;

/**
 * Attaches the completer of a future to the work that completes it.
 */
public interface CompletableCallback {
    Object attachCompleter(FutureCompleter completer);
}
