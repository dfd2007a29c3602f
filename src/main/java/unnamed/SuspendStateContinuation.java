/*
 * Frame for DelayProvider.execute. invokeSuspend stores the resumed value, sets the sign bit of
 * label to mark a resumption, and re-enters execute with this frame.
 */
package unnamed;

public final class SuspendStateContinuation extends ContinuationImpl {
    public Object result;
    public Object value;
    public int label;
    public final DelayProvider delegate;
    public OperationLock collector;

    public SuspendStateContinuation(DelayProvider delayProvider, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = delayProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.execute(this);
    }
}
