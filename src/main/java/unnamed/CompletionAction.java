package unnamed;

/**
 * The completion action of a job. Kind 6 (a created code written to its history): nothing is left
 * to do.
 */
public final class CompletionAction implements Runnable {
    public final int kind;

    public CompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
