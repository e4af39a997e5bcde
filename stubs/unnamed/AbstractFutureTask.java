// Stand-in for Guava / androidx.concurrent future internals in package unnamed (not available here): the abstract future (AbstractFuture).
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed once: with a value, an exception or a cancellation. */
public abstract class AbstractFutureTask implements Future {
    private static final Object NULL = new Object();

    /** The outcome: null while pending, a Failure, a CancellationValue or the value. */
    public volatile Object value;

    public synchronized boolean set(Object result) {
        if (value != null) {
            return false;
        }
        value = result == null ? NULL : result;
        notifyAll();
        return true;
    }

    /**
     * A null error is stored here without any check, unlike Guava, whose setException throws
     * NullPointerException for null.
     */
    public synchronized boolean setException(Throwable error) {
        if (value != null) {
            return false;
        }
        value = new Failure(error);
        notifyAll();
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = new CancellationValue(mayInterruptIfRunning);
            notifyAll();
        }
        // Only this empty hook runs after a cancellation here, unlike Guava, which also runs the
        // future's listeners and, when interruption is allowed, calls interruptTask.
        cancel();
        return true;
    }

    /** Runs after a cancellation. */
    public void cancel() {
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancellationValue;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object result = value;
        if (result instanceof CancellationValue) {
            throw new CancellationException("Task was cancelled.");
        }
        if (result instanceof Failure) {
            throw new ExecutionException(((Failure) result).exception);
        }
        return result == NULL ? null : result;
    }
}
