package unnamed;

/**
 * Continues a successful task with the task its result gives (TaskBase.onSuccessTask).
 */
public interface Observer {
    Object saveResult(Object result);
}
