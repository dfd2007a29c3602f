/*
 * Continuation that runs a two-argument suspend block once with a receiver, tracking its progress
 * in label.
 */
package unnamed;

public final class InvokeContinuation extends ContinuationBase {
    public byte label;
    public final SuspendFunction2 block;
    public final Continuation receiver;

    public InvokeContinuation(Continuation continuation, Continuation receiver, SuspendFunction2 block) {
        super(continuation);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On label 0 the first call sets 1, rethrows any failure and invokes the block with the
        // receiver and this continuation. On label 1 the resumption after suspension sets 2 and
        // returns the result. Any other label means the coroutine has already completed and raises
        // an illegal-state error.
        byte b = this.label;
        if (b != 0) {
            if (b != 1) {
                Assertions.illegalState("This coroutine had already completed");
                return null;
            }
            this.label = (byte) 2;
            ResultKt.throwOnFailure(result);
            return result;
        }
        this.label = (byte) 1;
        ResultKt.throwOnFailure(result);
        SuspendFunction2 function = this.block;
        function.getClass();
        FontProviders.checkArity(2, function);
        return function.invoke(this.receiver, this);
    }
}
