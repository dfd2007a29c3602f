// Stand-in for the context keys of compose (renamed ContextKeys): MotionDurationScale's.
package unnamed

import kotlin.coroutines.CoroutineContext

object ContextKeys {
    @JvmField
    val DURATION_SCALE = object : CoroutineContext.Key<DurationScale> {}

    /** The dispatcher's key (ReportCoroutine kind 10). */
    @JvmField val INTERCEPTOR: CoroutineContext.Key<*> = kotlin.coroutines.ContinuationInterceptor

    /** Hilt's key of the application context in a component scope (FormatHelper kind 3). */
    @JvmField val contextKey: Any = Any()

    /** compose's LocalContext as ActionDispatcher2 kind 5 looks it up. */
    @JvmField val KEY: ContextKey = object : ContextKey {}
}
