// Stand-in for Play services Tasks (com.google.android.gms.tasks) inlined into package unnamed, not available here: a completion copier.
package unnamed;

/** Copies a finished task's outcome into another task source. */
public final class ScannerHelperRunnable implements CompletionListener {
    public final ScannerHelper scanner;
    public final ScannerHelperListener listener;

    public ScannerHelperRunnable(ScannerHelper scanner, ScannerHelperListener listener) {
        this.scanner = scanner;
        this.listener = listener;
    }

    @Override
    public void onComplete(TaskBase task) {
        if (task.isSuccessful()) {
            listener.source.trySetResult(task.getResult());
        } else {
            Exception error = task.getException();
            listener.source.trySetException(error != null ? error : new IllegalStateException("Task canceled"));
        }
    }
}
