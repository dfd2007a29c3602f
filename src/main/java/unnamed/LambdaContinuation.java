/*
 * Suspension frame for OwnerLambda: invokeSuspend stores the resumed value, sets label's sign bit,
 * calls owner.invoke with this frame, then returns COROUTINE_SUSPENDED whatever invoke returned.
 */
package unnamed;

public final class LambdaContinuation extends BaseContinuation {
    public Object result;

    public int label;
    public final OwnerLambda owner;

    public LambdaContinuation(OwnerLambda owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        owner.invoke(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
