// Stand-in for kotlinx-coroutines' internal threadContextElements(context) and
// withContextUndispatched(context, value, countOrElement, block) (the undispatched context
// collector's steps), handing on to the library's own through FlowInternals.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun threadContextElements(context: CoroutineContext): Any = FlowInternals.threadContextElements(context)

@Suppress("UNCHECKED_CAST")
suspend fun <T, V> withContextUndispatched(
    context: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T,
): T =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        FlowInternals.withContextUndispatched(
            context, value, countOrElement, block as (V, Continuation<T>) -> Any?, continuation,
        )
    }
