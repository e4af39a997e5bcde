/*
 * Worker pool that adds a lastFailedTimeMs timestamp, which starts at 0.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class RetryingExecutor extends WorkerPool {
    public long lastFailedTimeMs;

    public RetryingExecutor(ThreadFactory threadFactory) {
        super(threadFactory);
        this.lastFailedTimeMs = 0;
    }
}
