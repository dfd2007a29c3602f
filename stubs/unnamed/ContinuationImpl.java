// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl, the base of the generated
// continuation frames: it is that class, so dispatchers intercept and resume these frames.
package unnamed;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements Continuation, Continuation2<Object> {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
