package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 0: runs the callable and sets its result, or its exception, on the task source.
 */
public final class CallableRunnable implements Runnable {
    public final int kind;
    public final Callable callable;
    public final TaskSource source;

    public CallableRunnable(int kind, Callable callable, TaskSource source) {
        this.kind = kind;
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        } catch (Throwable t) {
            source.setException(new RuntimeException(t));
        }
    }
}
