// Stand-in for Play services Tasks internals in package unnamed (not available here): completed tasks.
package unnamed;

/** Completed tasks (Tasks.forResult). */
public final class TaskUtil {
    private TaskUtil() {
    }

    public static TaskImpl forResult(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }
}
