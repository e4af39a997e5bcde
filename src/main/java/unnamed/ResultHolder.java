package unnamed;

import java.util.concurrent.CountDownLatch;

public final class ResultHolder {

    /**
     * Kept as passed in, and null is allowed.
     */
    public final ResultViewModel source;

    /** The waiting role: the last value, or the error, that the chain delivered. */
    public volatile Object value;
    public volatile Throwable error;
    public final CountDownLatch latch;

    public ResultHolder(ResultViewModel source) {
        this.source = source;
        this.latch = new CountDownLatch(0);
    }

    /** Waits for count ends of a chain (BlockingResultObserver releases it). */
    public ResultHolder(int count) {
        this.source = null;
        this.latch = new CountDownLatch(count);
    }

    /** Blocks until the chain ended; returns its value, or throws its error. */
    public Object awaitResult() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        Throwable failure = error;
        if (failure != null) {
            if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            }
            throw new RuntimeException(failure);
        }
        return value;
    }
}
