// Stand-ins for the renamed Compose foundation, Room and coroutines names that ReportCoroutine's
// library kinds (1, 2, 4-11 and its last kind) use: types and called members only. Nothing in the
// running program starts those kinds yet; the merged lambda classes among them (ViewTask, MainTask,
// ScopedDragLambda, SessionTask) have bodies the tree does not hold, so they throw when run.
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

private fun notInTree(name: String): Nothing = throw UnsupportedOperationException("$name: the tree does not hold its body")

/** Animatable. */
interface AnimatedValue {
    val targetState: StateHolder<*>
    fun currentValue(): Any?

    companion object {
        /** animateTo$default: COROUTINE_SUSPENDED or its result. */
        @JvmStatic
        fun animateTo(animated: AnimatedValue, target: Any?, spec: AnimationConfig?, velocity: Any?, continuation: Any?, mask: Int): Any? =
            notInTree("Animatable.animateTo")
    }
}

/** AnimationSpec. */
interface AnimationConfig

/** ComposeScrollCaptureCallback. */
interface ScrollCaptureHandler {
    fun captureImage(session: ScrollCaptureSession?, bounds: IntBounds, continuation: Any?): Any?
}

/** toAndroidRect. */
object BoundsConverter {
    @JvmStatic fun toAndroidRect(bounds: IntBounds?): Rect = Rect(bounds!!.left, bounds.top, bounds.right, bounds.bottom)
}

/** DragEvent's kinds. */
class DragStopped(@JvmField val velocity: Long)
class DragCancelled
class DragDelta(@JvmField val delta: Long)

/** A receive channel. */
interface EventChannel {
    fun receive(continuation: Any?): Any?

    /** The app's concurrent map: each item through a suspending function, at most limit at a time, in order. */
    companion object Default {
        fun mapConcurrently(items: List<*>, limit: Int, function: Any, continuation: Continuation2<Any?>): Any? =
            concurrentMap(items, limit, function, continuation)
    }
}

/** DragGestureNode. */
interface DragNode {
    val eventChannel: EventChannel?
}

/** DraggableNode. */
interface DraggableNode {
    val onDragStopped: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
    val reverseDirection: Boolean
}

/** Velocity (packed). */
object VelocityMath {
    @JvmStatic fun times(factor: Float, velocity: Long): Long = notInTree("Velocity.times")
    @JvmStatic fun x(velocity: Long): Float = notInTree("Velocity.x")
    @JvmStatic fun y(velocity: Long): Float = notInTree("Velocity.y")
}

/** SharingCommand, MutableStateFlow, Flow, NO_VALUE of the flows' sharing. */
enum class SharingCommand { START, STOP, STOP_AND_RESET_REPLAY_CACHE }
interface MutableValueFlow {
    fun setValue(value: Any?)
}
interface ValueFlow {
    fun collect(collector: Any?, continuation: Any?): Any?
}
object FlowSymbols {
    @JvmField val NO_VALUE = Any()
}

/** AndroidComposeView's view tag and its owner. */
interface ViewAttachable
interface AttachableBase {
    fun supports(flag: Int): Boolean
}

/** Room's transaction context: the scope, the host database, its elements and block. */
interface CoroutineScopeHandle {
    fun coroutineContext(): CoroutineContext
}
interface TransactionHost {
    val transactionMarker: ThreadLocal<*>
}
interface DispatcherBase
interface ContextElementBase
class TransactionContextElement(dispatcher: DispatcherBase) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = notInTree("TransactionElement.key")
}
class ThreadLocalElement(context: CoroutineContext, marker: ThreadLocal<*>) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = notInTree("ThreadLocalElement.key")
}
interface TransactionBlock
object ContextCombiner {
    @JvmStatic fun plus(first: ContextElementBase, second: CoroutineContext.Element): CoroutineContext = notInTree("CoroutineContext.plus")
}

/** A work session, its listeners and the scope holder it fills. */
interface WorkSession {
    val scopeContext: CoroutineContext
    val dispatcher: CoroutineContext
}
interface ListenerOwner {
    fun listeners(): MutableCollection<Any?>
}
interface ScopeHolder {
    var scope: CoroutineScope?
}
object JobLookup {
    @JvmStatic fun jobOf(context: CoroutineContext): kotlinx.coroutines.Job? = context[kotlinx.coroutines.Job]
}

/** The merged lambda classes these kinds start. */
class ViewTask(view: Any?, onDetach: Any?, completion: Any?, kind: Int) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = notInTree("ViewTask")
}
class MainTask(a: Any?, b: Any?, c: Any?, d: Any?, completion: Any?, kind: Int) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = notInTree("MainTask")
}
class ScopedDragLambda(a: Any?, b: Any?, c: Any?, kind: Int)
class SessionTask(session: WorkSession, completion: Any?)
