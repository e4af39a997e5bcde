// Stand-in for Play services Tasks internals in package unnamed (not available here): completed tasks.
package unnamed;

/** Completed tasks (Tasks.forResult). */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static TaskImpl completed(Object result) {
        return TaskUtil.forResult(result);
    }
}
