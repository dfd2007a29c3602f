/*
 * Keeps one resumed value alongside resultState.
 */
package unnamed;

// continuation for StateUpdater.refreshOnce with a single result buffer.
public final class ReturnContinuation extends ContinuationImpl {
    public final StateUpdater owner;
    public Object value;
    public int resultState;

    public ReturnContinuation(StateUpdater owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result in value and sets the sign bit of resultState. It then calls
        // refreshOnce again with a null first argument and this continuation.
        this.value = result;
        this.resultState |= 0x80000000;
        return this.owner.refreshOnce(null, this);
    }
}
