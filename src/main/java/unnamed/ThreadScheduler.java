package unnamed;

import java.util.concurrent.Executor;

/**
 * A scheduler bound to one thread (the main thread's scheduler is one).
 */
public class ThreadScheduler extends Scheduler {
    public ThreadScheduler(Executor executor) {
        super(executor);
    }
}
