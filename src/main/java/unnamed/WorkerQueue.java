package unnamed;

import java.util.ArrayList;

/**
 * The crash reporter's work queue. With no crash service behind it, submitted work is kept in
 * order and never sent.
 */
public final class WorkerQueue {

    private final ArrayList<Runnable> tasks = new ArrayList<>();

    public synchronized void submit(Runnable task) {
        tasks.add(task);
    }
}
