// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a completion logger.
package unnamed;

/** Logs the end of a startup task; nothing follows here. */
public final class ResultConsumer2 implements CompletionListener {
    public final int kind;

    public ResultConsumer2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskBase task) {
    }
}
