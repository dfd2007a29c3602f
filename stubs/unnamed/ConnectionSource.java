// Stand-in for kotlinx.coroutines.JobSupport (a job with a state cell) under the renamed name
// ConnectionSource. Its implementations are library JobSupport instances: getState reads their
// state, and STATE_OFFSET is where that state sits for Unsafe.
package unnamed;

import kotlinx.coroutines.JobSupport;

public interface ConnectionSource extends Job {
    long STATE_OFFSET = stateOffset();

    default Object getState() {
        return ((JobSupport) this).getState$kotlinx_coroutines_core();
    }

    /** CompletableDeferred.complete: the job completes with value. */
    default boolean deliver(Object value) {
        return ((JobSupport) this).makeCompleting$kotlinx_coroutines_core(value);
    }

    private static long stateOffset() {
        try {
            return UnsafeHolder.UNSAFE.objectFieldOffset(JobSupport.class.getDeclaredField("_state$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The refresh ObfuscatedCoroutineAction kind 7 runs (nothing makes that kind; not in the tree). */
    default Object refresh(Continuation2 continuation) {
        throw new UnsupportedOperationException("refresh: not in the tree");
    }

    /** The vote job still running (TorrentSessionTask kind 18). */
    default boolean isConnected() {
        return isActive();
    }
}
