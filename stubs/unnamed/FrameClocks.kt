// Stand-in for androidx.compose.runtime.MonotonicFrameClockKt.getMonotonicFrameClock (renamed
// FrameClocks.clockOf).
package unnamed

import kotlin.coroutines.CoroutineContext

object FrameClocks {
    @JvmStatic
    fun clockOf(context: CoroutineContext): FrameClock = context[FrameClock] ?: error(
        "A MonotonicFrameClock is not available in this CoroutineContext.")
}
