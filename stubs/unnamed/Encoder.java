// Stand-in for kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith under the
// renamed name Encoder.
package unnamed;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class Encoder {
    private Encoder() {
    }

    /** Resumes on the continuation's dispatcher, unless its job was cancelled meanwhile. */
    public static void resumeCancellableWith(kotlin.coroutines.Continuation<Object> continuation, Object result) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /** Also CornerRadius's shrink under the same renamed name (MultiplexFunction kind 13). */
    public static long shrinkRadius(float by, long radius) {
        throw new UnsupportedOperationException("CornerRadius shrink: the tree does not hold its body");
    }
}
