/*
 * Continuation that, on resume, stores the result, marks its state as resumed, and calls the
 * owner's extract again with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
   public Object result;
   public int resumeState;
   public final ContinuationOwner owner;

   public SuspendingContinuation2(ContinuationOwner owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Sign bit marks the call as a resumption.
      this.resumeState |= Integer.MIN_VALUE;
      return this.owner.extract(null, this);
   }
}
