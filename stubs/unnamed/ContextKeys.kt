// Stand-in for the context keys of compose (renamed ContextKeys): MotionDurationScale's.
package unnamed

import kotlin.coroutines.CoroutineContext

object ContextKeys {
    @JvmField
    val DURATION_SCALE = object : CoroutineContext.Key<DurationScale> {}
}
