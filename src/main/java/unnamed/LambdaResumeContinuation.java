/*
 * Resumes PingClient.sendFormRequest after a suspension.
 */
package unnamed;

// auto-generated resume continuation storing prior result and counter.
public final class LambdaResumeContinuation extends ContinuationImpl {
    public final PingClient owner;
    public Object result;
    public int resultState;
    public long counter;

    public LambdaResumeContinuation(PingClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= 0x80000000;
        return this.owner.sendFormRequest(null, null, 0L, 0, this);
    }
}
