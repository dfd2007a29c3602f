// Adapter: a served kotlinx CancellableContinuation seen as the renamed zx (u = its state,
// k = resumeWith, with the renamed Failure turned into kotlin's).
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class CancellableAdapter implements zx {
    private final CancellableContinuation continuation;

    public CancellableAdapter(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    /** Loading while the continuation waits; null once it is resumed or cancelled. */
    @Override
    public Object u() {
        return continuation.isActive() ? Loading.ACTIVE : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void k(Object result) {
        continuation.resumeWith(result instanceof Failure ? ResultKt.createFailure(((Failure) result).exception) : result);
    }
}
