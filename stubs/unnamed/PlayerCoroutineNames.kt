// Stand-ins for the Compose internals that PlayerCoroutine.kt's other functions take under renamed
// names: the press interactions (RateStart = PressInteraction.Press, RateStop = Release, RatePause =
// Cancel) and their source (RateSink = MutableInteractionSource), an Animatable's run to a target
// (AnimatedScreenSource, its processor and request kind; the tree's ScreenSource is ScreenLoadSuspend's
// other shape) and the record handler and entry. Nothing in the tree calls those functions; these
// carry only what they read.
package unnamed

interface RateSink {
    suspend fun emit(interaction: Any)
}

class RateStart(val position: Long)
class RateStop(val start: RateStart)
class RatePause(val start: RateStart)

interface ContinuousRequest : ScreenRequest

object ScreenDefaults {
    val defaultRequest: ScreenRequest = object : ScreenRequest {}
}

internal interface ScreenProcessor {
    fun isRunning(): Boolean
    fun start(value: PackedOffset)
    fun currentValue(): Any?
    suspend fun await(target: PackedOffset, spec: ScreenRequest, block: TargetUpdate)
}

interface StartNotifier {
    fun notifyStarted()
}

abstract class AnimatedScreenSource {
    internal abstract val processor: ScreenProcessor
    abstract val startNotifier: StartNotifier
    abstract val loadingState: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    var loading = false
}

internal class TargetUpdate(val source: AnimatedScreenSource, val target: PackedOffset)

internal operator fun PackedOffset.plus(other: PackedOffset) = PackedOffset(packed + other.packed)

interface RecordHandler {
    suspend fun handle(entry: RecordEntry)
}

class RecordEntry
