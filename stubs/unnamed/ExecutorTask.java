// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): an executor component.
package unnamed;

import java.util.concurrent.Executor;

/** A component running on an executor. */
public final class ExecutorTask {
    public final Executor executor;

    public ExecutorTask(Executor executor) {
        this.executor = executor;
    }
}
