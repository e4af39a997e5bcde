/*
 * Saved state for one suspended run of a SuspendFunction. On resume it records the result and
 * re-enters the owner's execute with itself, so the owner can read result and resumeState to
 * continue.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public ContinuationCallback pendingCall;
    public boolean resultPending;
    public Object result;
    public int resumeState;
    public final SuspendFunction owner;

    public SuspendContinuation(SuspendFunction suspendFunction, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
