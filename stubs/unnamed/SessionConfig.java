// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the worker.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** A worker: an executor service tasks are posted to in order. */
public final class SessionConfig implements Executor {
    public final ExecutorService executor;

    public SessionConfig(ExecutorService executor) {
        this.executor = executor;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
