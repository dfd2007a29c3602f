// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the renamed name
// ContinuationBase: the base of continuations that carry a completion (the same class as
// ContinuationImpl here).
package unnamed;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    /** invokeSuspend under its renamed name resume, for the frames that override that one. */
    public Object resume(Object result) {
        throw new IllegalStateException("a frame overrides invokeSuspend or resume");
    }

    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }
}
