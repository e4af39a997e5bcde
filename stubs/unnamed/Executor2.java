// Stand-in for Play services Tasks (com.google.android.gms.tasks) inlined into package unnamed, not available here: the background executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background executor of library tasks. */
public enum Executor2 implements Executor {
    INSTANCE;

    private final ExecutorService pool = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
