/*
 * Holds a suspended call's saved fields and resume label; each resume stores the outcome, sets the
 * label's sign bit and re-enters HashCodes.process with this object.
 */
package unnamed;

/**
 * Continuation state of the suspending HashCodes.process call.
 */
public final class CoroutineTask extends sq {
	public CoroutineOwner owner;
	public FlowHolder flow;
	public Object result;
	public int label;

	public CoroutineTask(qq flow) {
		super(flow);
	}

	@Override
	public final Object invokeSuspend(Object outcome) {
		this.result = outcome;
		this.label |= Integer.MIN_VALUE;
		return HashCodes.process(null, this);
	}
}
