/*
 * Routes every emitted value through one of several collector behaviours chosen by the byte tag
 * `kind`. The three untyped slots `target`, `stage` and `inner` mean something different in each
 * branch. The sink-wrapping constructor fixes the tag at 5, the four-argument stream constructor
 * fixes it at 6, and the generic constructor takes the caller's flag. Each `emit` casts the slots
 * to the types its branch expects, so the slot contents must match the tag or the casts throw
 * `ClassCastException`. Any tag other than 0 to 5 falls through to the server-sent-event branch.
 */
package unnamed

import androidx.collection.MutableObjectFloatMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ResumableStep : FlowSink {
    /**
     * Selects the branch in `emit`; it is set once per instance and never changes.
     */
    private val kind: Byte
    private val target: Any?
    private val stage: Any?
    private val inner: Any?

    constructor(
        sink: FlowSink,
        holder: CoroutineContextHolder,
    ) {
        kind = 5
        target = holder
        // Captures the holder's thread context elements once, so branch 5 reuses them on every
        // emit.
        stage = threadContextElements(holder)
        // Wraps the downstream `emit` as a suspending lambda so branch 5 can pass it to
        // `withContextUndispatched`.
        val emitRef: suspend (Any?) -> Unit = { sink.emit(it) }
        inner = emitRef
    }

    /**
     * The caller must supply slot objects that match the flag's branch; for example, flag 2 needs
     * a `Ref.BooleanRef` target, a `FlowCollector` stage and a suspending predicate in `inner`.
     */
    constructor(
        target: Any?,
        stage: Any?,
        inner: Any?,
        flag: Byte,
    ) {
        kind = flag
        this.target = target
        this.stage = stage
        this.inner = inner
    }

    /**
     * `target` holds the producer, `stage` the client and `inner` the tag string, which the event
     * branch uses as the base URL.
     */
    constructor(
        scope: StreamSource,
        holder: StreamProducer,
        stage: AddonClient,
        tag: String,
    ) {
        kind = 6
        target = holder
        this.stage = stage
        inner = tag
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Cancels the job started for the previous value before handling the new one
                val previousJob = target as Ref.ObjectRef<Job?>
                val running = previousJob.element
                if (running != null) {
                    running.cancel(PreviousJobCancelledException())
                    // Joining waits until the cancelled block has actually finished, so the old
                    // block is done before the new one starts.
                    running.join()
                }
                val block = inner as suspend (Any?) -> Unit
                // `UNDISPATCHED` runs the block in the caller's thread until its first suspension
                // point. The job is stored so that the next emit can cancel it.
                previousJob.element = (stage as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { block(value) }
            }
            1 -> {
                // A true value recomputes the flag from the stored comparison of the owner's
                // current value and the selected value. A false value clears the flag without
                // calling the comparison.
                val state = stage as SelectionState
                (target as MutableValue<Boolean>).value =
                    if (value as Boolean) {
                        (inner as ValueHolder<(Any?, Any?) -> Boolean>).value(state.owner.currentValue(), state.selected.value)
                    } else {
                        false
                    }
            }
            2 -> {
                // Drops values until the predicate first fails, then passes everything on
                val downstream = stage as kotlinx.coroutines.flow.FlowCollector<Any?>
                val matched = target as Ref.BooleanRef
                // Once the flag is set, the predicate is not called again. For example, with the
                // predicate `x < 3` and the values 1, 2, 5, 1, the values 1 and 2 are dropped and
                // both 5 and 1 pass.
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                if (!(inner as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            3 -> {
                value as Set<*>
                val downstream = target as FlowSink
                // The incoming set is only cast; the value sent downstream is the result of
                // `collectReads` with the flags `true, false`.
                downstream.emit(collectReads(inner as ActionHandler, stage as ReadObserver, true, false))
            }
            4 -> {
                value as Boolean
                // Keeps only the currently selected key: every registry entry and every float-map
                // entry with a different key is removed.
                val current = SelectionKey((target as SelectionState).selected.value)
                val registry = stage as SelectionRegistry
                // Iterates over a copy of the keys, so removing entries does not modify the
                // collection being iterated.
                for (key in registry.keys.toList()) {
                    if (key != current) {
                        registry.remove(key)
                    }
                }
                (inner as MutableObjectFloatMap<SelectionKey>).removeIf { key, _ -> key != current }
            }
            5 -> {
                // Runs the wrapped downstream emit with the captured context elements.
                withContextUndispatched(target as CoroutineContextHolder, value, stage, inner as suspend (Any?) -> Unit)
            }
            else -> {
                // Events whose `data` is null are ignored and produce nothing on the channel.
                val event = value as SseEvent
                val client = stage as AddonClient
                val data = event.data
                if (data != null) {
                    if (event.event == "error") {
                        // The error body's `message` is used when it decodes; otherwise the raw
                        // data becomes the message of the 400 `ApiException`.
                        val message =
                            runCatching { client.json.decodeFromString(ErrorBody.serializer(), data).message }
                                .getOrDefault(data)
                        throw ApiException(400, message)
                    }
                    val producer = target as StreamProducer
                    var message = client.json.decodeFromString(AddonMessage.serializer(), data)
                    val baseUrl = inner as String
                    if (message is StreamsMessage) {
                        // Resolves relative links and drops proxied ones
                        message =
                            StreamsMessage(
                                message.streams.mapNotNull { stream ->
                                    val base = baseUrl.trimEnd('/')
                                    val links =
                                        stream.links.mapNotNull { link ->
                                            var url = link.url
                                            if (url.startsWith("/")) {
                                                url = base + url
                                            }
                                            val proxied =
                                                url.startsWith("/proxy") ||
                                                    url.startsWith("/lite/") ||
                                                    url.substringAfter("://", "").substringAfter('/', url).let { path ->
                                                        path.startsWith("proxy/") ||
                                                            path.startsWith("proxy-dash/") ||
                                                            path.startsWith("proxyimg") ||
                                                            path.startsWith("lite/")
                                                    }
                                            if (proxied) null else StreamLink(link.name, url, link.quality)
                                        }
                                    // A stream survives only if it has links left or carries an
                                    // info hash.
                                    if (links.isEmpty() && stream.infoHash == null) null else stream.copy(links = links)
                                },
                            )
                    }
                    // `send` can suspend until the channel accepts the message.
                    producer.channel.send(message)
                }
            }
        }
    }
}
