package unnamed;

/**
 * Kind 1: a job's completion handler, handing the job's end on to the callback.
 */
public final class CompletionWrapper {
    public final Object callback;
    public final int kind;

    public CompletionWrapper(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
