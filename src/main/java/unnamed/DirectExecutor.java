/*
 * Executor whose behaviour is chosen by a mode number. Modes 0 and 2, and any unknown value, run
 * the task immediately on the calling thread, while mode 1 hands it to the shared IO scheduler.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor DIRECT;
    public static final DirectExecutor IMMEDIATE;
    public final int mode;

    static {
        DIRECT = new DirectExecutor(0);
        IMMEDIATE = new DirectExecutor(2);
    }

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                // The only mode that leaves the caller's thread; neither static instance uses it.
                Schedulers.io.executor.execute(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
