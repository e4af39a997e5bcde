package unnamed;

/**
 * The completion action used when the caller has nothing to do on completion.
 */
public final class CallbackDefaults {
    public static final CompletionCallback onComplete = new CompletionCallback(0, null, null);

    private CallbackDefaults() {
    }
}
