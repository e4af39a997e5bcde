package unnamed;

/**
 * A completion callback. Kind 0: the completion action with nothing to do. Kind 11: the
 * completion listener of a review request's task (first: the connector, second: the task source);
 * the review stand-in keeps no connection to release.
 */
public final class CompletionCallback implements Runnable, CompletionListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompletionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }

    @Override
    public void onComplete(TaskBase task) {
    }
}
