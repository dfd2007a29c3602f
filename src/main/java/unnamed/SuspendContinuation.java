/*
 * Resume frame for DelayProvider.await that keeps state and index across a suspension;
 * invokeSuspend records the result, sets label's sign bit and calls await again with this frame.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl
{
    public final DelayProvider owner;
    
    public State state;

    public int index;
    
    public int label;
    public Object result;
    
    public SuspendContinuation(final DelayProvider owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(0, this, null);
    }
}
