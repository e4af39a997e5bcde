package unnamed;

import java.util.concurrent.Executor;

/**
 * Where chain work runs: an executor (a background pool, or the main Looper).
 */
public class Scheduler {
    public final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    /** Runs task on this scheduler; disposing the handle before it starts skips it. */
    public Result scheduleDirect(Runnable task) {
        ScheduledTask scheduled = new ScheduledTask(task);
        executor.execute(scheduled);
        return scheduled;
    }

    static final class ScheduledTask implements Runnable, Result {
        final Runnable task;
        volatile boolean disposed;

        ScheduledTask(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (disposed) {
                return;
            }
            try {
                task.run();
            } catch (Throwable error) {
                AsyncSource.throwIfFatal(error);
                ErrorHooks.onError(error);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }
    }
}
