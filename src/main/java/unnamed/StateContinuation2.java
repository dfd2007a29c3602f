/*
 * On resume, t stores the value, sets the top bit of stateBits, and calls Coroutine.suspend with
 * this object. It always returns COROUTINE_SUSPENDED.
 */
package unnamed;

public final class StateContinuation2 extends af0 {
    public Object value;
    public int stateBits;

    @Override
    public final Object t(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Coroutine.suspend(null, null, this);
        return kg0.COROUTINE_SUSPENDED;
    }

    public StateContinuation2(ze0 continuation) {
        super(continuation);
    }
}
