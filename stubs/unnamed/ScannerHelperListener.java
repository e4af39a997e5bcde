// Stand-in for Play services Tasks (com.google.android.gms.tasks) inlined into package unnamed, not available here: a task source reporter.
package unnamed;

/** Reports into a task source. */
public final class ScannerHelperListener {
    public final TaskSource source;

    public ScannerHelperListener(TaskSource source) {
        this.source = source;
    }
}
