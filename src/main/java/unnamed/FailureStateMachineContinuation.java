/*
 * Holds the locals and resume result of a suspended SuspendOwner.execute call. On resume,
 * invokeSuspend stores the result, sets the sign bit of collector and calls execute again with
 * null arguments and this continuation.
 */
package unnamed;

/**
 * Продолжение suspend-вызова {@link SuspendOwner#execute}.
 */
public final class FailureStateMachineContinuation extends ContinuationImpl {
    public Object pending;
    public Throwable error;
    public boolean callback;
    public Object result;
    public int collector;
    public final SuspendOwner owner;

    public FailureStateMachineContinuation(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.collector |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
