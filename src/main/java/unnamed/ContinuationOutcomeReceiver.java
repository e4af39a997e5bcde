/*
 * Adapts an OutcomeReceiver to a Continuation, using the inherited AtomicBoolean as a once-only
 * flag. A result resumes the continuation with the value, and an error resumes it with the wrapped
 * failure. After the first outcome, later calls do nothing.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation continuation;

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable th) {
        Preconditions.checkNotNullParameter(th, "error");
        // compareAndSet flips false to true for only one caller, so an error that arrives after a
        // result, or a second result, is dropped.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(AppUtils.wrapFailure(th));
        }
    }

    public final void onResult(Object obj) {
        Preconditions.checkNotNullParameter(obj, "result");
        if (compareAndSet(false, true)) {
            continuation.resumeWith(obj);
        }
    }

    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
