// Stand-in for Play services Tasks internals in package unnamed (not available here): a failure listener.
package unnamed;

/** Told when a task fails (OnFailureListener). */
public interface TaskObserver {
    void onFailure(Exception exception);
}
