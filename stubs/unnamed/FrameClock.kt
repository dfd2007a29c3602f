// Stand-in for androidx.compose.runtime.MonotonicFrameClock (renamed FrameClock): withFrame is
// withFrameNanos.
package unnamed

import kotlin.coroutines.CoroutineContext

interface FrameClock : CoroutineContext.Element {
    suspend fun <R> withFrame(onFrame: (Long) -> R): R

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<FrameClock>
}
