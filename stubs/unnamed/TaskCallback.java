// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a task callback.
package unnamed;

/** A completion callback of a library task; nothing follows here. */
public final class TaskCallback implements CompletionListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TaskCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskBase task) {
    }
}
