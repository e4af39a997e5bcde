package unnamed;

/**
 * DispatchAdapter's database job and its task continuation.
 */
public interface JobCallback {
    Object runDatabaseTask();

    Object wrapResult(Object result);
}
