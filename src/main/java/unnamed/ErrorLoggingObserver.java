/*
 * Coroutine whose job exceptions go to ExceptionHandlers together with its context when mode is 1;
 * every other mode falls back to the base class handling.
 */
package unnamed;

public class ErrorLoggingObserver extends CoroutineBase {
    public final int mode;

    public ErrorLoggingObserver(JobContext parentContext, boolean active, int mode) {
        super(parentContext, active);
        this.mode = mode;
    }

    @Override
    public boolean handleJobException(Throwable exception) {
        switch (this.mode) {
            case 1:
                ExceptionHandlers.handleException(context, exception);
                return true;
            default:
                return super.handleJobException(exception);
        }
    }
}
