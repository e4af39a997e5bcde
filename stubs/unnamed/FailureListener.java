// Stand-in for Play services Tasks (com.google.android.gms.tasks) inlined into package unnamed, not available here: the failure listener.
package unnamed;

/** Told when a task fails (OnFailureListener). */
public interface FailureListener {
    void onFailure(Exception exception);
}
