/*
 * Suspension frame for StateResumer: invokeSuspend stores the resumed value, sets label's sign bit
 * and re-enters owner.resume with this frame.
 */
package unnamed;

public final class StateContinuation extends BaseContinuation {
    public Object result;

    public int label;
    public final StateResumer owner;

    public StateContinuation(StateResumer stateOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override // BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
