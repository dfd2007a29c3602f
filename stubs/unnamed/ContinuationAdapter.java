// Stand-in helper for the renamed continuation types: a library Continuation seen as a
// Continuation / Continuation2, where a library caller hands one to a method written with the
// renamed types. getContext and resumeWith hand on to the wrapped continuation.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationAdapter implements LambdaCompletion, Continuation2<Object> {
    public final kotlin.coroutines.Continuation<Object> delegate;

    @SuppressWarnings("unchecked")
    private ContinuationAdapter(kotlin.coroutines.Continuation<?> delegate) {
        this.delegate = (kotlin.coroutines.Continuation<Object>) delegate;
    }

    public static Continuation asContinuation(kotlin.coroutines.Continuation<?> continuation) {
        return continuation instanceof Continuation ? (Continuation) continuation : new ContinuationAdapter(continuation);
    }

    @SuppressWarnings("unchecked")
    public static Continuation2<Object> asContinuation2(kotlin.coroutines.Continuation<?> continuation) {
        return continuation instanceof Continuation2 ? (Continuation2<Object>) continuation : new ContinuationAdapter(continuation);
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
