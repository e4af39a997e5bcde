package unnamed;

/**
 * Continues a task with another task built from its result.
 */
public interface ResultContinuation {
    Object continueWithTask(Object result);
}
