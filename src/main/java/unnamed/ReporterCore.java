package unnamed;

/**
 * The app's crash reporter core. No crash service can be had here: its work queue keeps the
 * reporter's tasks (the user id Qr2App sets, ...) and sends nothing.
 */
public final class ReporterCore extends TaskHolder {

    public ReporterCore() {
        RatingCallbacks workers = new RatingCallbacks(null, null);
        workers.queue = new WorkerQueue();
        this.workers = workers;
    }
}
