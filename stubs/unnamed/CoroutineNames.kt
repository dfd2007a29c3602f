// Stand-ins for kotlin and kotlinx.coroutines helpers under the renamed names that the sign-in,
// update and report code calls (handing on to the served libraries): Jobs (isActive), Timeouts
// (withTimeoutOrNull),
// FlowCollectors (collectLatest), ScopeBuilders (coroutineScope, CoroutineScope()), ContextSwitch
// (withContext), CoroutineSignal, ResultUtils, FailureResult (Failure); SuspendLambdaBase is SuspendLambdaBase.java.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive

/** A hand-written suspend block (receiver, continuation) run as a suspending call; it sees the renamed Continuation. */
@Suppress("UNCHECKED_CAST")
internal suspend fun runBlock(block: Any?, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { c ->
        (block as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(receiver, ContinuationAdapter.asContinuation(c))
    }

@Suppress("UNCHECKED_CAST")
internal fun startOn(continuation: Any?, body: suspend () -> Any?): Any? =
    body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)

object Jobs {
    @JvmStatic fun isActive(context: CoroutineContext): Boolean = context.isActive
}

object Timeouts {
    @JvmStatic fun withTimeoutOrNull(timeMillis: Long, block: Any?, continuation: Any?): Any? =
        startOn(continuation) { kotlinx.coroutines.withTimeoutOrNull(timeMillis) { runBlock(block, this) } }
}

object FlowCollectors {
    /** collectLatest: each value runs block (value, continuation), cancelling the previous run. */
    suspend fun <T> collectWith(flow: Flow<T>, block: Any?) =
        flow.collectLatest { runBlock(block, it) }
}

object ScopeBuilders {
    @JvmStatic fun coroutineScope(block: Any?, continuation: Any?): Any? =
        startOn(continuation) { kotlinx.coroutines.coroutineScope { runBlock(block, this) } }

    @JvmStatic fun createScope(context: CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

object ContextSwitch {
    @JvmStatic fun withContext(context: CoroutineContext, block: Any?, continuation: Any?): Any? =
        startOn(continuation) { kotlinx.coroutines.withContext(context) { runBlock(block, this) } }

    /** withContext for a merged Java lambda that takes its scope as LaunchScope (AppCoroutine). */
    @JvmStatic fun runIn(context: CoroutineContext, block: Any?, continuation: Any?): Any? =
        startOn(continuation) {
            kotlinx.coroutines.withContext(context) {
                val scope = this
                runBlock(block, object : LaunchScope { override val coroutineContext get() = scope.coroutineContext })
            }
        }
}

object CoroutineSignal {
    @JvmField val COROUTINE_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED
}

object ResultUtils {
    @JvmStatic fun throwOnFailure(result: Any?) = Results.throwOnFailure(result)
}

typealias FailureResult = Failure

typealias CoroutineContinuation = Continuation

typealias Intrinsics = kotlin.jvm.internal.Intrinsics
