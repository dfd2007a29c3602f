// Stand-in for kotlinx.coroutines.CancellableContinuationImpl under its own name (Kotlin may not
// name the library's, which it publishes only for inlining): it hands on to one.
package unnamed;

public final class CancellableContinuationImpl implements kotlin.coroutines.Continuation<Object> {
    private final kotlinx.coroutines.CancellableContinuationImpl<Object> impl;

    public CancellableContinuationImpl(int resumeMode, kotlin.coroutines.Continuation<Object> delegate) {
        this.impl = new kotlinx.coroutines.CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void initCancellability() {
        impl.initCancellability();
    }

    public Object getResult() {
        return impl.getResult();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return impl.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        impl.resumeWith(result);
    }
}
