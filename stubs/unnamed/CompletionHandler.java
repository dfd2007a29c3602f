// Stand-in for kotlinx.coroutines.CancellableContinuationImpl (as StateFlowImpl makes its waiter)
// under the renamed name CompletionHandler: it holds the library's own cancellable continuation
// and hands each call on to it. The arguments come in the order (resumeMode, delegate).
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class CompletionHandler {
    private final CancellableContinuationImpl<Object> continuation;

    public CompletionHandler(int resumeMode, kotlin.coroutines.Continuation<Object> delegate) {
        this.continuation = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    private CompletionHandler(CancellableContinuationImpl<Object> continuation) {
        this.continuation = continuation;
    }

    /** A cancellable continuation that suspendCancellableCoroutine made (ActionRunner kind 4). */
    @SuppressWarnings("unchecked")
    public static CompletionHandler of(kotlinx.coroutines.CancellableContinuation<?> continuation) {
        return new CompletionHandler((CancellableContinuationImpl<Object>) continuation);
    }

    public void initCancellability() {
        continuation.initCancellability();
    }

    public void resume(Object value) {
        continuation.resumeWith(value);
    }

    /** COROUTINE_SUSPENDED until resumed; then the value, or the failure thrown. */
    public Object getResult() {
        return continuation.getResult();
    }

    /** Resumes with a failure (a kotlin Result.Failure's exception). */
    public void onComplete(Failure failure) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(failure.exception));
    }
}
