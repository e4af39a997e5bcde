package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The background scheduler (a pool of daemon threads for database, file and encoding work) and the
 * main thread's. The other scheduler holders hand back these.
 */
public final class Schedulers {
    private static final AtomicInteger THREADS = new AtomicInteger();

    public static final Scheduler io = new Scheduler(Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "io-" + THREADS.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }));
    public static final Scheduler IO = io;

    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return SchedulerProvider.mainThread();
    }
}
