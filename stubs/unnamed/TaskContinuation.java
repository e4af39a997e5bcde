// Stand-in for Play services Tasks (com.google.android.gms.tasks) inlined into package unnamed, not available here: the continuation.
package unnamed;

/** Makes the next result from a completed task (Continuation). */
public interface TaskContinuation {
    Object then(TaskBase task);
}
