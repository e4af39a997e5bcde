// Stand-in for Play services Tasks (com.google.android.gms.tasks) inlined into package unnamed, not available here: the completion listener.
package unnamed;

/** Told when a task completes (OnCompleteListener). */
public interface CompleteListener {
    void onComplete(TaskBase task);
}
