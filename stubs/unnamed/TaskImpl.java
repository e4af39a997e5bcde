// Stand-in for Play services Tasks (com.google.android.gms.tasks) inlined into package unnamed, not available here: the task implementation (zzw).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task completed once with a result or an exception; listeners run on their executors. */
public class TaskImpl extends TaskBase {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    public final Listeners listeners = new Listeners();

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        listeners.flush(this);
    }

    public void setException(Exception error) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = error;
        }
        listeners.flush(this);
    }

    public boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        listeners.flush(this);
        return true;
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // Real Tasks throw a CancellationException here, but this stub throws an
            // IllegalStateException, and no method of this class ever sets canceled.
            if (canceled) {
                throw new IllegalStateException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public TaskImpl addOnCompleteListener(Executor executor, CompletionListener callback) {
        listeners.add(executor, () -> callback.onComplete(this), this);
        return this;
    }

    @Override
    public TaskImpl addExecutorFailureListener(Executor executor, FailureListener callback) {
        listeners.add(executor, () -> {
            Exception error = getException();
            if (error != null) {
                callback.onFailure(error);
            }
        }, this);
        return this;
    }

    @Override
    public TaskImpl addOnFailureListener(FailureListener callback) {
        // Real Tasks run a failure listener added without an executor on the main thread; this
        // stub runs it on whichever thread completes the task, or right away on the caller's
        // thread if the task is already done.
        return addExecutorFailureListener(Runnable::run, callback);
    }

    @Override
    public TaskImpl addOnCanceledListener(Executor executor, CanceledListener callback) {
        listeners.add(executor, () -> {
            if (isCanceled()) {
                callback.onCanceled();
            }
        }, this);
        return this;
    }

    @Override
    public TaskImpl continueWith(Executor executor, TaskContinuation continuation) {
        TaskImpl next = new TaskImpl();
        listeners.add(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        }, this);
        return next;
    }

    @Override
    public TaskImpl continueWithTask(Executor executor, TaskContinuation continuation) {
        TaskImpl next = new TaskImpl();
        listeners.add(executor, () -> {
            try {
                TaskBase following = (TaskBase) continuation.then(this);
                following.addOnCompleteListener(Runnable::run, done -> {
                    if (done.isSuccessful()) {
                        next.setResult(done.getResult());
                    } else {
                        next.setException(done.getException());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        }, this);
        return next;
    }

    @Override
    public TaskImpl onSuccessTask(Executor executor, Observer success) {
        TaskImpl next = new TaskImpl();
        listeners.add(executor, () -> {
            if (!isSuccessful()) {
                Exception error = getException();
                // In real Tasks a canceled source cancels the next task; this stub fails it with
                // an IllegalStateException instead.
                next.setException(error != null ? error : new IllegalStateException("Task canceled"));
                return;
            }
            try {
                TaskBase following = (TaskBase) success.saveResult(getResult());
                following.addOnCompleteListener(Runnable::run, done -> {
                    if (done.isSuccessful()) {
                        next.setResult(done.getResult());
                    } else {
                        next.setException(done.getException());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        }, this);
        return next;
    }

    /** A task that completes (with null) once all the tasks succeed, or fails with the first failure. */
    public static TaskImpl whenAll(TaskBase... tasks) {
        TaskImpl all = new TaskImpl();
        int[] left = {tasks.length};
        if (tasks.length == 0) {
            all.setResult(null);
        }
        for (TaskBase task : tasks) {
            task.addOnCompleteListener(Runnable::run, done -> {
                synchronized (left) {
                    if (all.isComplete()) {
                        return;
                    }
                    // Real Tasks.whenAll waits for every task and then fails with an
                    // ExecutionException that counts the failures; this stub fails at once with
                    // the first raw exception.
                    if (!done.isSuccessful()) {
                        Exception error = done.getException();
                        all.setException(error != null ? error : new IllegalStateException("Task canceled"));
                    } else if (--left[0] == 0) {
                        all.setResult(null);
                    }
                }
            });
        }
        return all;
    }

    /** Listeners waiting for completion; flushed once the task completes. */
    public static final class Listeners {
        private final List<Runnable> pending = new ArrayList<>();

        void add(Executor executor, Runnable listener, TaskImpl task) {
            Runnable posted = () -> executor.execute(listener);
            synchronized (task.lock) {
                if (!task.complete) {
                    pending.add(posted);
                    return;
                }
            }
            posted.run();
        }

        public void flush(TaskImpl task) {
            List<Runnable> ready;
            synchronized (task.lock) {
                ready = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable listener : ready) {
                listener.run();
            }
        }
    }
}
