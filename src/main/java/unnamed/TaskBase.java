/*
 * Abstract task contract with state queries (complete, successful, canceled, result, exception),
 * listener registration and chaining through continuations, each registration or chain returning a
 * TaskImpl. addOnFailureListener is the only registration method without an Executor parameter.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class TaskBase {
    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TaskImpl addOnCompleteListener(Executor executor, CompletionListener callback);

    public abstract TaskImpl addExecutorFailureListener(Executor executor, FailureListener callback);

    public abstract TaskImpl addOnFailureListener(FailureListener callback);

    public abstract TaskImpl addOnCanceledListener(Executor executor, CanceledListener callback);

    public abstract TaskImpl continueWith(Executor executor, TaskContinuation continuation);

    public abstract TaskImpl continueWithTask(Executor executor, TaskContinuation continuation);

    public abstract TaskImpl onSuccessTask(Executor executor, Observer success);
}
