package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The main thread's scheduler (SchedulerProvider.mainThread() and all its other names), which can
 * also hand back a ScheduledFuture for a task.
 */
public final class TaskScheduler extends MainScheduler {
    /** Only hands tasks on to this scheduler, so a future can be had for them. */
    private static ScheduledExecutorService handOff;

    public TaskScheduler(Executor executor) {
        super(executor);
    }

    /** Runs task on this scheduler; cancelling the future before it is handed on skips it. */
    public ScheduledFuture schedule(Runnable task) {
        ScheduledExecutorService service;
        synchronized (TaskScheduler.class) {
            if (handOff == null) {
                handOff = new ScheduledThreadPoolExecutor(1, runnable -> {
                    Thread thread = new Thread(runnable, "scheduler-handoff");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            service = handOff;
        }
        return service.schedule(() -> executor.execute(task), 0L, TimeUnit.MILLISECONDS);
    }
}
