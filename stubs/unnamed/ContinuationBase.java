// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the renamed name
// ContinuationBase: the base of continuations that carry a completion (the same class as
// ContinuationImpl here).
package unnamed;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
