// Stand-in for kotlinx.coroutines internals in package unnamed (compile-only): a coroutine.
package unnamed;

/** A coroutine (AbstractCoroutine) running in a context. */
public class CoroutineBase {
    public final JobContext context;
    public final boolean active;

    public CoroutineBase(JobContext context, boolean active) {
        this.context = context;
        this.active = active;
    }

    /** Returns whether the exception was handled; the base class leaves it unhandled. */
    public boolean handleJobException(Throwable exception) {
        return false;
    }

    /** Registers a completion handler. */
    public Object attach(boolean onCancelling, Object handler) {
        return null;
    }

    /** Whether the thread context may be restored (UndispatchedCoroutine). */
    public boolean clearThreadContext() {
        return true;
    }
}
