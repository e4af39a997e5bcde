/*
 * Resumes a suspended call on its owner. It stores the resume value, sets the top bit of label,
 * and calls owner.process again with a null state, false and this continuation.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
   public final CoroutineOwner owner;
   public Object result;
   public int label;
   public ContinuationState state;

   public ResumableContinuation(CoroutineOwner owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process((ContinuationState) null, false, this);
   }
}
