// Stand-ins for the renamed Compose foundation, material ripple, pager and Kotlin names that
// ObfuscatedCoroutineAction's library kinds (2, 5, 8-11, 15 and its last kind) use: types and called
// members only. Nothing in the tree makes those kinds; what would animate or scroll throws here.
package unnamed

import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

private fun noRenderer(name: String): Nothing = throw UnsupportedOperationException("$name: the plain renderer does not animate")

/** androidx.compose.foundation.interaction.Interaction and its kinds. */
interface Interaction

interface FocusInteraction : Interaction {
    class Focus : FocusInteraction
    class Unfocus(@JvmField val focus: Focus) : FocusInteraction
}

interface HoverInteraction : Interaction {
    class Enter : HoverInteraction
    class Exit(@JvmField val enter: Enter) : HoverInteraction
}

interface DragInteraction : Interaction {
    class Start : DragInteraction
    class Stop(@JvmField val start: Start) : DragInteraction
    class Cancel(@JvmField val start: Start) : DragInteraction
}

interface PressInteraction : Interaction {
    class Press(@JvmField val pressPosition: Long) : PressInteraction
}

/** PressInteraction.Release. */
class ql3(@JvmField val a: PressInteraction.Press) : PressInteraction

/** PressInteraction.Cancel. */
class sl3(@JvmField val a: PressInteraction.Press) : PressInteraction

/** The node that maps press positions by its offset (kind 8); CoroutineBridge kind 4 hands it in. */
class RateCache(@JvmField val positionOffset: Long) {
    @JvmField val pressMap = HashMap<Any?, Any?>()
}

/** material3's RippleNode: its press handler, state layer and colours. */
abstract class RippleNode {
    @JvmField var F = false
    @JvmField var C: StateLayer? = null
    @JvmField var y: Any? = null
    @JvmField var B: Any? = null
    abstract val G: RippleHandler
    abstract fun R0(interaction: PressInteraction)
}

/** The ripple's press handler. */
interface RippleHandler {
    fun a(interaction: Interaction)
}

/** The ripple's StateLayer: bounded flag, colour, alpha animatable, interactions, current one. */
class StateLayer {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var h: Any? = null
    @JvmField var m: Any? = null
    @JvmField var n: Any? = null
}

/** The ripple's alpha provider. */
interface lr0 {
    fun b(): Any?
}

/** Animatable(initialValue). */
object ln5 {
    @JvmStatic fun e(initialValue: Float): Any = noRenderer("Animatable")
}

/** invalidateDraw. */
object r70 {
    @JvmStatic fun E(node: Any?): Unit = noRenderer("invalidateDraw")

    /** HttpResponse.bodyAsText with a fallback charset (VideoLoader kind 2). */
    suspend fun i(response: io.ktor.client.statement.HttpResponse, charset: java.nio.charset.Charset): String =
        response.bodyAsText(charset)
}

/** invalidateSemantics. */
object t70 {
    @JvmStatic fun E(node: Any?): Unit = noRenderer("invalidateSemantics")
}

/** The default spring spec. */
object wv3 {
    @JvmStatic val a: Any get() = noRenderer("spring")
}

/** The linear easing. */
object q11 {
    @JvmStatic val c: Any get() = noRenderer("LinearEasing")
}

/** tween(duration, delay, easing). */
class TweenSpec(@JvmField val duration: Int, @JvmField val delay: Int, @JvmField val easing: Any?)

/** The state layer's fade in (kind 1) and fade out (kind 28): animateTo on its alpha. */
class AnimationLambdaGroup(controller: Any?, target: Float, spec: Any?, continuation: Any?, kind: Byte) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = noRenderer("ripple fade")
}

class SuspendLambdaGroup(controller: Any?, spec: Any?, continuation: Any?, kind: Byte) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = noRenderer("ripple fade")
}

/** The offset animation (kind 2): animateTo on an Attribute. */
class TickTask(attribute: Any?, target: Long, continuation: Any?, kind: Byte) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = noRenderer("offset animation")
}

/** animateScrollToPage. */
object g83 {
    @JvmStatic fun g(pager: ap0, page: Int, continuation: Continuation2<Any?>): Any? = noRenderer("animateScrollToPage")
}

/** The pressed state's node (kind 15). */
class PlaybackFlag {
    @JvmField var pressed = false
}

/** A shown/hidden view state that kind 2 resets, and its holder. */
class ViewState(@JvmField val flags: Int, @JvmField val content: Any?, @JvmField val shown: Boolean)

class ItemHolder(@JvmField val state: Any?, @JvmField val strict: Boolean) {
    @JvmField var resetCount = 0L
}

/** kotlin Function1 and Function0 under the event lambdas' names (kinds 1 and 9). */
interface EventHandler {
    fun handle(payload: Any?): Any?
}

interface EventHandlerBase {
    fun dismiss(): Any?
}

/** Kotlin's string concatenation of a prefix and a number. */
object StringConcat {
    @JvmStatic fun appendNumber(number: Int, prefix: String): String = prefix + number
}

/** DataStore Preferences as kind 12 reads them: a is the map, c(key) a value (a PrefKey or a key). */
class fw2(@JvmField val preferences: androidx.datastore.preferences.core.Preferences) {
    @Suppress("UNCHECKED_CAST") @JvmField val a: Map<Any?, Any?> = preferences.asMap() as Map<Any?, Any?>

    fun c(key: Any?): Any? = preferences[keyOf(key)]

    /** MutablePreferences' set and remove (inside an edit). */
    fun e(key: Any?, value: Any?) = (preferences as androidx.datastore.preferences.core.MutablePreferences).set(keyOf(key), value!!)

    fun d(key: Any?) = (preferences as androidx.datastore.preferences.core.MutablePreferences).remove(keyOf(key))

    @Suppress("UNCHECKED_CAST")
    private fun keyOf(key: Any?) = (if (key is PreferenceKey) key.key else key) as androidx.datastore.preferences.core.Preferences.Key<Any>
}

/** Set minus. */
object l74 {
    @JvmStatic fun r(all: Set<String>, taken: Set<String>): Set<String> = all - taken
}

/** java.lang.Float.intBitsToFloat as kind 11 calls it. */
fun Float.Companion.intBitsToFloat(bits: Int): Float = Float.fromBits(bits)

/** EventChannel.Default.mapConcurrently's work, on kotlinx-coroutines. */
internal fun concurrentMap(items: List<*>, limit: Int, function: Any, continuation: Continuation2<Any?>): Any? {
    @Suppress("UNCHECKED_CAST") val block = function as suspend (Any?) -> Any?
    val run: suspend () -> Any? = {
        val permits = Semaphore(limit)
        coroutineScope { items.map { item -> async { permits.withPermit { block(item) } } }.awaitAll() }
    }
    return run.startCoroutineUninterceptedOrReturn(continuation)
}

// kotlinx-coroutines' flow operators as CoroutineBridge (onCompletion, catch, takeWhile) names them.

/** FlowCollector. */
typealias ac1 = FlowSink

/** Flow, as catchImpl takes it. */
typealias xj0 = kotlinx.coroutines.flow.Flow<Any?>

/** AbortFlowException, its owner as a. */
typealias d = AbortFlowException

val AbortFlowException.a: FlowSink get() = owner

/** ThrowingCollector: the collector onCompletion's action gets after a failure. */
class sv4(@JvmField val e: Throwable) : FlowSink {
    override suspend fun emit(value: Any?): Unit = throw e
}

/** SafeCollector: hands on to the collector; u releases it. */
class tx3(@JvmField val collector: ac1, @JvmField val context: kotlin.coroutines.CoroutineContext) : FlowSink {
    override suspend fun emit(value: Any?) = collector.emit(value)

    fun u() {}
}

/** Function3 invoked as a suspend function of two values. */
suspend fun vh1.g(first: Any?, second: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { invoke(first, second, it) }

/** catch's action (nothing makes CoroutineBridge kind 1). */
suspend fun ErrorLog.g(collector: ac1, error: Throwable): Any? = throw UnsupportedOperationException("catch action: not in the tree")

object y70 {
    /** onCompletion's invokeSafely: the action with the failure. */
    @JvmStatic suspend fun v(collector: sv4, action: vh1, cause: Throwable?) {
        try {
            action.g(collector, cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }

    /** The list box's content (kind 5) and the labelled item (kind 4): their bodies are not in the tree. */
    @JvmStatic fun d(list: List<*>?, source: Any?, settings: Any?, handler: Any?, composer: Any?, changed: Int): Unit =
        throw UnsupportedOperationException("y70.d: the composable's body is not in the tree")
}
