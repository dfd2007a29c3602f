/*
 * Continuation that resumes a FlowHolder collect call: each resume stores the result and re-enters
 * collect with itself.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final FlowHolder flow;
    
    public SuspendInvokeContinuation(final FlowHolder flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
