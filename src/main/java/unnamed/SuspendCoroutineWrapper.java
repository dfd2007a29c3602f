/*
 * Saves a suspended call's state: t stores the resumed value, sets label's sign bit and re-enters
 * SuspendCalls.call with this object.
 */
package unnamed;

public final class SuspendCoroutineWrapper extends af0 {
    public int label;
    public Object result;
    public FrameState frame;

    public SuspendCoroutineWrapper(ze0 continuation) {
        super(continuation);
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.call(null, this);
    }
}
