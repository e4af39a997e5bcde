// Stand-in for Play services Tasks (com.google.android.gms.tasks) inlined into package unnamed, not available here: the cancel listener.
package unnamed;

/** Told when a task is canceled (OnCanceledListener). */
public interface CanceledListener {
    void onCanceled();
}
