// Stand-ins for the kotlinx-coroutines, Kotlin and lifecycle-runtime names that TaskContinuation's
// kinds 0 (a channel's handlers), 2 (repeatOnLifecycle) and 3 (a page load) use. Nothing in the tree
// makes those kinds; a channel handler's body is not in the tree.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/** ReceiveChannel. */
interface Channel {
    fun iterator(): ChannelIterator
    fun tryReceive(): Any?
}

/** ChannelIterator, with its continuation passed. */
interface ChannelIterator {
    fun hasNext(continuation: Continuation2<Any?>): Any?
    fun next(): Any?
}

/** ChannelResult: tryReceive's value, or null. */
object ChannelResult {
    @JvmStatic fun getOrNull(result: Any?): Any? = result
}

/** A channel item's handler. */
interface ItemHandler

/** The coroutine that handles one received item (kind 1). */
class ChannelItemLambda(item: Any?, handler: ItemHandler?, first: StateHolder<*>?, second: StateHolder<*>?, continuation: Any?, kind: Int) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException("ChannelItemLambda: the tree does not hold its body")
}

/** kotlin.jvm.internal.Ref.ObjectRef, untyped. */
class ObjectRef {
    @JvmField var element: Any? = null
}

/** androidx.lifecycle's LifecycleObserver as the lifecycle stand-in takes it. */
typealias LifecycleObserver = LifecycleObserver2

/** kotlinx's StandaloneCoroutine: what launch returns. */
typealias StandaloneCoroutine = ErrorLoggingHandler

/**
 * lifecycle-runtime's repeatOnLifecycle observer: at startEvent the block runs in scope (one run at a
 * time), at stopEvent it is cancelled, and ON_DESTROY resumes the waiting coroutine.
 */
class RepeatOnLifecycleObserver(
    private val startEvent: LifecycleEvent?, private val jobRef: ObjectRef, private val scope: CoroutineScope?,
    private val stopEvent: LifecycleEvent?, private val continuation: kotlin.coroutines.Continuation<Any?>,
    private val mutex: kotlinx.coroutines.sync.Mutex, private val block: Function2?,
) : LifecycleObserver2 {
    override fun onStateChanged(owner: LifecycleOwner, event: LifecycleEvent) {
        if (event == startEvent) {
            jobRef.element = scope!!.launch {
                mutex.withLock {
                    kotlinx.coroutines.coroutineScope {
                        suspendCoroutineUninterceptedOrReturn<Any?> { block!!.invoke(this, ContinuationAdapter.asContinuation(it)) }
                    }
                }
            }
            return
        }
        if (event == stopEvent) {
            (jobRef.element as kotlinx.coroutines.Job?)?.cancel()
            jobRef.element = null
        }
        if (event == LifecycleEvent.ON_DESTROY) continuation.resumeWith(Result.success(Unit))
    }
}

/** CompletableDeferred(): a page's result, awaited with the caller's continuation. */
object CompletableDeferreds {
    @JvmStatic fun create() = DeferredResult()
}

class DeferredResult : CompletableDeferred<Any?> by CompletableDeferred() {
    fun await(continuation: Continuation2<Any?>): Any? {
        val wait: suspend () -> Any? = { await() }
        return wait.startCoroutineUninterceptedOrReturn(continuation)
    }
}
