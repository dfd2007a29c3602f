/*
 * Resume frame for a suspended collect on its owner: invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls owner.collect again with this frame so collection continues
 * where it stopped.
 */
package unnamed;

public final class FlowContinuation extends ContinuationImpl {
    public final FlowOwner owner;
    
    public int label;
    public Object result;
    
    public FlowContinuation(final FlowOwner owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
