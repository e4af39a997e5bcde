package unnamed;

/**
 * DispatchAdapter's and MultiTask's action and task continuation.
 */
public interface ChangeObserver extends Runnable {
    Object then(TaskBase task);
}
