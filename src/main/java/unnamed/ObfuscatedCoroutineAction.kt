/*
 * Implements one FlowCollector whose behaviour is chosen per instance by the kind byte, with
 * target and delegate holding whatever that behaviour needs: refs, services, downstream collectors
 * or state holders. Values arrive through emit, which casts them and then either handles them in
 * place (updating a notification, routing events to handlers, tracking interaction lists) or
 * forwards a derived value to a downstream collector. Suspending branches run as a label state
 * machine: a continuation subclass records the current step in label and keeps, in its fields, the
 * locals needed after resumption. Kinds 7 and 14 go through checkIdleTimeout and delayedEmit,
 * which follow the same pattern. State that must persist between emissions lives in the refs and
 * holders passed in, since the instance itself has only vals.
 */
package unnamed

import android.app.NotificationManager
import app.videolist.core.torrent.DownloadService
import java.util.Locale
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The kind byte selects which emit branch runs, and target and delegate are cast differently in
 * each branch. A pairing that does not match the kind fails with ClassCastException on the first
 * value. Any kind other than 0 through 15 falls into the final branch.
 */
class ObfuscatedCoroutineAction(
    val target: Any?,
    val delegate: Any?,
    val kind: Byte,
) : FlowCollector {

    /**
     * Suspends at most once, while START is forwarded downstream; label 0 means the emit has not
     * started and 1 means it is in progress. Example: counts 0, 2, 3 arriving in order produce a
     * single START, on the value 2, because the shared BooleanRef is set before the emit.
     */
    fun delayedEmit(count: Int, ze: Continuation2<Any?>): Any? {
        // A passed-in continuation is only reused when it carries the resume flag
        val continuation = if (ze is DelayedStartContinuation && (ze.label and Int.MIN_VALUE) != 0) {
            // Clearing the high bit leaves the plain state number, so the when below dispatches on
            // 0 or 1.
            ze.label -= Int.MIN_VALUE
            ze
        } else {
            // A fresh continuation wraps the caller's, so this call's result can be delivered to
            // the caller after a suspension.
            DelayedStartContinuation(this, ze)
        }
        val result = continuation.result
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED

        when (continuation.label) {
            0 -> {
                // Rethrows a failure carried in the result before any work is done.
                ResultKt.throwOnFailure(result)
                // Zero or negative counts never start anything and never touch the flag.
                if (count > 0) {
                    val flag = target as BooleanRef
                    if (!flag.element) {
                        // Set before emitting, so a later call sees true and skips, even one
                        // arriving while the first emit is still suspended.
                        flag.element = true
                        val downstream = delegate as FlowCollector
                        continuation.label = 1
                        val emitted = downstream.emit(kotlinx.coroutines.flow.SharingCommand.START, continuation)
                        // On suspension the marker goes back to the caller, and the continuation
                        // later resumes with label 1.
                        if (emitted == COROUTINE_SUSPENDED) return emitted
                    }
                }
                return Unit
            }
            1 -> {
                // Resumption after the suspended START emit only checks the result for failure.
                ResultKt.throwOnFailure(result)
                return Unit
            }
            else -> {
                // Any other label means the continuation was resumed without a matching call, and
                // this is treated as a failure.
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * Every call at label 0 clears the shared BooleanRef, keeping its prior value in pending, and
     * then decides whether to refresh through the ConnectionSource from state.provider. A null
     * time ends the call with no refresh. A false pending refreshes at once. A true pending waits
     * a random 0 to 30000 ms and refreshes only if lastRefreshMillis is at least 120000 ms (two
     * minutes) old. Example: pending true, last refresh 90 s ago, jitter 20 s gives 110 s elapsed,
     * which is under 120 s, so nothing is refreshed.
     */
    fun checkIdleTimeout(time: Long?, ze: Continuation2<Any?>): Any? {
        val continuation = if (ze is TimeoutContinuation && (ze.label and Int.MIN_VALUE) != 0) {
            ze.label -= Int.MIN_VALUE
            ze
        } else {
            TimeoutContinuation(this, ze)
        }
        val result = continuation.result
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        // Restored from the continuation so that a call resumed at label 1 still knows the flag
        // value it consumed.
        var pending = continuation.pendingRefresh

        when (continuation.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val flag = target as BooleanRef
                pending = flag.element
                // Consumed here, so the next call sees false unless something sets the flag again
                // in between.
                flag.element = false
                // The flag is already cleared at this point, so a null time still resets it.
                if (time == null) return Unit
                if (pending) {
                    // Wait a random delay, then skip the refresh if the last one is recent enough
                    val jitter = Random.Default.nextLong(30001L)
                    // Saved before suspending because local variables do not survive the
                    // suspension.
                    continuation.pendingRefresh = pending
                    continuation.label = 1
                    if (DelayKt.delay(jitter, continuation) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    // Reached only when delay finished without suspending; it applies the same
                    // freshness check as the resumed path at label 1.
                    if (System.currentTimeMillis() - (delegate as ScheduleState).lastRefreshMillis < 120000L) return Unit
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                // Resumed after the delay; a last refresh younger than 120000 ms skips the
                // refresh.
                if (System.currentTimeMillis() - (delegate as ScheduleState).lastRefreshMillis < 120000L) return Unit
            }
            2 -> {
                ResultKt.throwOnFailure(result)
                // Resumed after the refresh completed, so there is nothing left to do.
                return Unit
            }
            else -> {
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Shared tail for label 0, when it has not returned early, and for label 1: the refresh
        // itself, run at label 2.
        val state = delegate as ScheduleState
        continuation.pendingRefresh = pending
        continuation.label = 2
        // The provider result for 0L is cast to ConnectionSource; only suspension is reported from
        // refresh, and any other return value is discarded.
        val refreshResult = (state.provider.get(0L) as ConnectionSource).refresh(continuation)
        return if (refreshResult == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }

    /**
     * Kinds 3, 4, 6, 8 and 12 build their own continuation subclass so that label and saved locals
     * survive a suspension. Kinds 7 and 14 delegate to the helpers, and kind 11 and the final
     * branch hand the caller's continuation straight to the callee. All other kinds run straight
     * through and return Unit.
     */
    override fun emit(value: Any?, ze: Continuation2<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                // The value is a pair: the download list and an optional speed snapshot.
                val pair = value as Pair<*, *>
                val service = target as DownloadService
                val downloads = pair.first as List<*>
                val snapshot = pair.second as DownloadSpeed?
                // Without an active download the service only stays alive while something is queued
                val activeDownload = downloads.firstOrNull { (it as Download).status == DownloadStatus.ACTIVE } as Download?
                    ?: if (downloads.isEmpty() || downloads.none { (it as Download).status == DownloadStatus.QUEUED }) {
                        // stopSelf runs when the list is empty or when nothing in it is QUEUED. A
                        // list with a QUEUED item but no ACTIVE one continues with activeDownload
                        // null, so text is null as well.
                        service.stopSelf()
                        return Unit
                    } else null
                // Counted over the whole list, independent of which download is active.
                val queued = downloads.count { (it as Download).status == DownloadStatus.QUEUED }
                val text = if (activeDownload != null) {
                    // A snapshot that belongs to a different download is ignored, so another
                    // download's speed is never shown against the active one.
                    val speed = snapshot?.takeIf { it.downloadId == activeDownload.id }
                    buildString {
                        if (activeDownload.savingToFolder) {
                            append("Сохранение в выбранную папку")
                        } else {
                            // The fraction is scaled to a whole percent by truncation, so a
                            // progress of 0.456 gives 45.
                            append("${(activeDownload.progress() * 100).toInt()} %")
                            // Bytes per second are divided by 1048576 and shown with one decimal
                            // under the ru locale, so 1572864 B/s prints as 1,5 with a comma
                            // separator.
                            if (speed != null) append(" \u00b7 ${"%.1f".format(Locale.forLanguageTag("ru"), speed.bytesPerSecond.toFloat() / (1024f * 1024f))} МБ/с")
                        }
                        // Appended only when at least one download is queued, whether or not it is
                        // saving to a folder.
                        if (queued > 0) append(StringConcat.appendNumber(queued, " \u00b7 в очереди ещё "))
                    }
                } else null

                val manager = delegate as NotificationManager
                // Without an active download the title falls back to a fixed string and no text is
                // passed.
                val notification = service.buildNotification(activeDownload?.title ?: "Загрузки Cinebox", text)
                // The same id 7 is used every time, so each emission replaces the previous
                // notification instead of adding another.
                manager.notify(7, notification)
                return Unit
            }
            1 -> {
                // The subtype picks the handler: FocusRemovedEvent goes to target and
                // FocusClearEvent to delegate, each with the event payload.
                val event = value as DownloadEvent
                when (event) {
                    is FocusRemovedEvent -> (target as EventHandler).handle(event.payload)
                    is FocusClearEvent -> (delegate as EventHandler).handle(event.payload)
                    else -> {
                        // Reached only for a DownloadEvent subtype not listed above.
                        Unreachable.fail()
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                val value2 = value as Boolean
                val previous = delegate as BooleanRef
                val downloadFragment = target as ItemHolder
                val stateFlow = downloadFragment.state as MutableStateFlow<ViewState>
                // A false value while the state is shown triggers the reset; in strict mode it
                // also needs the previous value to have been true. Example with strict on: true
                // then false resets, while false then false does not. Without strict, every false
                // while shown resets.
                if (!value2 && stateFlow.value.shown && (!downloadFragment.strict || previous.element)) {
                    downloadFragment.resetCount += 1L
                    // resetCount is bumped before the state value is replaced.
                    stateFlow.value = ViewState(15, null, false)
                }
                // Stored after the check, so the next emission compares against this value.
                previous.element = value2
                return Unit
            }
            3 -> {
                val continuation = if (ze is CollectContinuation && (ze.label and Int.MIN_VALUE) != 0) {
                    ze.label -= Int.MIN_VALUE
                    ze
                } else {
                    CollectContinuation(this, ze)
                }
                val res = continuation.result
                when (continuation.label) {
                    0 -> {
                        ResultKt.throwOnFailure(res)
                        // The IntRef is shared state, so the count carries across every collection
                        // that uses this instance.
                        val counter = target as IntRef
                        // The first value is dropped, later ones are passed on
                        if (counter.element >= 1) {
                            val downstream = delegate as FlowCollector
                            continuation.label = 1
                            if (downstream.emit(value, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                        } else {
                            // Only this branch increments, so starting from 0 the first value is
                            // dropped, the counter becomes 1, and every later value is forwarded.
                            counter.element++
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(res)
                        return Unit
                    }
                }
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            4 -> {
                val continuation = if (ze is EmitContinuation && (ze.label and Int.MIN_VALUE) != 0) {
                    ze.label -= Int.MIN_VALUE
                    ze
                } else {
                    EmitContinuation(this, ze)
                }
                var res = continuation.result
                var i = 0
                var obj = value
                // Label 1 resumes after the predicate, restoring the index and value saved before
                // it; label 2 means the downstream emit has finished.
                if (continuation.label != 0) {
                    if (continuation.label != 1) {
                        if (continuation.label != 2) {
                            Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultKt.throwOnFailure(res)
                        return Unit
                    } else {
                        i = continuation.pendingIndex
                        obj = continuation.pendingValue
                        ResultKt.throwOnFailure(res)
                    }
                } else {
                    ResultKt.throwOnFailure(res)
                    // The predicate is a suspending function of the value; its boolean arrives
                    // either as the direct return or as res on resumption at label 1.
                    val predicate = target as Function2<Any?, Continuation, Any?>
                    // Saved so the value is still available for the downstream emit after a
                    // suspension inside the predicate.
                    continuation.pendingValue = value
                    continuation.pendingIndex = 0
                    continuation.label = 1
                    res = predicate.invoke(value, continuation)
                    if (res == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // Collection stops at the first value the predicate rejects
                if (!(res as Boolean)) {
                    // The thrown exception carries this collector instance; nothing is emitted for
                    // the rejected value.
                    throw AbortFlowException(this)
                }
                val downstream = delegate as FlowCollector
                // Cleared before emitting so the continuation does not keep the value alive during
                // the downstream suspension.
                continuation.pendingValue = null
                continuation.pendingIndex = i
                continuation.label = 2
                if (downstream.emit(obj, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                val value2 = value as Interaction
                val derivedList = target as ArrayList<Any?>
                // Only Focus and Unfocus change the list, and Unfocus removes the Focus it refers
                // to. Example: Focus A, Focus B, Unfocus A leaves B, so the state stays true.
                if (value2 is FocusInteraction.Focus) derivedList.add(value2)
                else if (value2 is FocusInteraction.Unfocus) derivedList.remove(value2.focus)
                (delegate as MutableState<Boolean>).value = !derivedList.isEmpty()
                return Unit
            }
            6 -> {
                val continuation = if (ze is SeasonsContinuation && (ze.label and Int.MIN_VALUE) != 0) {
                    ze.label -= Int.MIN_VALUE
                    ze
                } else {
                    SeasonsContinuation(this, ze)
                }
                val res = continuation.result
                val downstream: FlowCollector
                val loaded: Any?
                when (continuation.label) {
                    0 -> {
                        ResultKt.throwOnFailure(res)
                        // The downstream collector is kept in the continuation across the mapping
                        // suspension and cleared before the final emit.
                        downstream = target as FlowCollector
                        val items = value as List<*>
                        val channel = EventChannel.Default
                        val repositoryFun: Any = delegate as ItemRepository
                        // Wraps seasonsOf on this repository instance as a function value to be
                        // applied to the list items.
                        val function = MethodReference(2, repositoryFun, ItemRepository::class.java, "seasonsOf", "seasonsOf(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2.toByte())
                        continuation.collector = downstream
                        continuation.label = 1
                        // The whole list is passed together with 15 and the function, and the
                        // mapped result is later emitted downstream as one value.
                        val mapped = channel.mapConcurrently(items, 15, function, continuation)
                        if (mapped == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                        loaded = mapped
                    }
                    1 -> {
                        // On resumption the collector comes from the continuation, since the local
                        // from label 0 no longer exists.
                        downstream = continuation.collector as FlowCollector
                        ResultKt.throwOnFailure(res)
                        loaded = res
                    }
                    2 -> {
                        ResultKt.throwOnFailure(res)
                        return Unit
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                continuation.collector = null
                continuation.label = 2
                return if (downstream.emit(loaded, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else Unit
            }
            7 -> {
                // Kind 7 shares checkIdleTimeout; the value is the nullable Long it tests for
                // null.
                return checkIdleTimeout(value as Long?, ze)
            }
            8 -> {
                // pressMap lives on the store, so pairs recorded here persist across emissions.
                val store = delegate as RateCache
                val map2 = store.pressMap
                val continuation = if (ze is RateContinuation && (ze.label and Int.MIN_VALUE) != 0) {
                    ze.label -= Int.MIN_VALUE
                    ze
                } else {
                    RateContinuation(this, ze)
                }
                val res = continuation.result
                if (continuation.label == 0) {
                    ResultKt.throwOnFailure(res)
                    val downstream = target as FlowCollector
                    val record = value as Interaction
                    // Press positions are shifted by the store's offset; releases follow their mapped press
                    val transformed: Interaction = when (record) {
                        is PressInteraction.Press -> {
                            val start = Offset.e(record.pressPosition, store.positionOffset)
                            val result = PressInteraction.Press(start)
                            // The new press is recorded against the original so that a later ql3
                            // or sl3 referencing the original can be rewritten.
                            map2[record] = result
                            result
                        }
                        is ql3 -> {
                            // remove both looks up and forgets the pair, so a mapped press is
                            // consumed by the first ql3 or sl3 that refers to it; a second one
                            // finds nothing and passes through unchanged.
                            val saved = map2.remove(record.a) as PressInteraction.Press?
                            if (saved != null) ql3(saved) else record
                        }
                        is sl3 -> {
                            val saved = map2.remove(record.a) as PressInteraction.Press?
                            if (saved != null) sl3(saved) else record
                        }
                        else -> record
                    }
                    continuation.label = 1
                    // Interactions of any other type are forwarded unchanged.
                    if (downstream.emit(transformed, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                } else {
                    if (continuation.label != 1) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(res)
                }
                return Unit
            }
            9 -> {
                val event2 = value as ControlEvent
                // ControlEventStop is matched by equality with its single instance.
                // ControlEventStart is rebuilt as a Notification2 from its own fields, with a
                // fixed true in the fourth position.
                when (event2) {
                    ControlEventStop.INSTANCE -> {
                        (target as EventHandlerBase).dismiss()
                    }
                    is ControlEventStart -> {
                        (delegate as EventHandler).handle(Notification2(event2.id, event2.position, event2.duration, true, event2.autoPlay, event2.title))
                    }
                    else -> {
                        // Reached only for a ControlEvent that is neither stop nor start.
                        Unreachable.fail()
                        return null
                    }
                }
                return Unit
            }
            10 -> {
                val event2 = value as Interaction
                val node = target as RippleNode
                // Press interactions go straight to the node; every other type goes through the
                // state layer below.
                if (event2 is PressInteraction) {
                    if (node.F) {
                        node.R0(event2)
                    } else {
                        node.G.a(event2)
                    }
                } else {
                    val coroutineScope = delegate as CoroutineScope
                    // The state layer is created on the first non-press interaction
                    val controller = node.C ?: StateLayer().also {
                        // The controller is created once and stored in node.C, so later
                        // interactions reuse the same list m and current top n.
                        it.a = node.y
                        it.b = node.B
                        it.h = ln5.e(0.0f)
                        it.m = ArrayList<Any?>()
                        r70.E(node)
                        node.C = it
                    }
                    val events = controller.m as ArrayList<Any?>
                    // Enter, Focus and Start add themselves; Exit, Unfocus, Stop and Cancel remove
                    // the interaction they reference. Any other type returns before anything
                    // changes.
                    when (event2) {
                        is HoverInteraction.Enter -> events.add(event2)
                        is HoverInteraction.Exit -> events.remove(event2.enter)
                        is FocusInteraction.Focus -> events.add(event2)
                        is FocusInteraction.Unfocus -> events.remove(event2.focus)
                        is DragInteraction.Start -> events.add(event2)
                        is DragInteraction.Stop -> events.remove(event2.start)
                        is DragInteraction.Cancel -> events.remove(event2.start)
                        else -> return Unit
                    }
                    // The most recently added remaining interaction decides the layer. Example:
                    // hover enter then focus gives focus; removing the focus makes the hover the
                    // top again.
                    val next = events.lastOrNull() as Interaction?
                    if ((controller.n as Interaction?) != next) {
                        // Work happens only when the top changes, so repeated events that leave
                        // the same top cost nothing.
                        if (next != null) {
                            (controller.b as lr0).b()
                            // Alpha per top: 0.08 for hover, 0.1 for focus, 0.16 for drag.
                            val targetAlpha = when (next) {
                                is HoverInteraction.Enter -> 0.08f
                                is FocusInteraction.Focus -> 0.1f
                                is DragInteraction.Start -> 0.16f
                                else -> 0f
                            }
                            // TweenSpec takes duration in ms, then delay, so focus and drag enter
                            // with a 45 ms tween while hover uses wv3.a.
                            val spec = when (next) {
                                is HoverInteraction.Enter -> wv3.a
                                is FocusInteraction.Focus, is DragInteraction.Start -> TweenSpec(45, 0, q11.c)
                                else -> wv3.a
                            }
                            fw3.M(coroutineScope, null, null, AnimationLambdaGroup(controller, targetAlpha, spec, null, 1.toByte()), 3)
                        } else {
                            // When the list empties, the exit spec depends on the previous top: a
                            // 150 ms tween after a drag, wv3.a otherwise.
                            val spec = when (controller.n as Interaction?) {
                                is HoverInteraction.Enter, is FocusInteraction.Focus -> wv3.a
                                is DragInteraction.Start -> TweenSpec(150, 0, q11.c)
                                else -> wv3.a
                            }
                            fw3.M(coroutineScope, null, null, SuspendLambdaGroup(controller, spec, null, 28.toByte()), 3)
                        }
                        // Recorded so the next interaction compares against it.
                        controller.n = next
                    }
                }
                return Unit
            }
            11 -> {
                val offset = value as Offset
                val packed = offset.packedValue
                // The mask clears the sign bit of each 32-bit half before comparing with the fixed
                // constant, and the low 32 bits of each packed value are read as a Float.
                val attribute = target as Attribute
                // Animate only when both offsets are specified and their y differs, otherwise update directly
                if (((attribute.current() as Offset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.intBitsToFloat(((attribute.current() as Offset).packedValue and 0xFFFFFFFFL).toInt()) != Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
                ) {
                    // This branch returns without suspending; the other passes the caller's
                    // continuation to update and reports its suspension.
                    fw3.M(delegate as CoroutineScope, null, null, TickTask(attribute, packed, null, 2.toByte()), 3)
                } else {
                    val value2 = attribute.update(ze, offset)
                    if (value2 == CoroutineSingletons.COROUTINE_SUSPENDED) return value2
                }
                return Unit
            }
            12 -> {
                val repository = delegate as SettingsRepository
                val continuation = if (ze is SettingsContinuation && (ze.label and Int.MIN_VALUE) != 0) {
                    ze.label -= Int.MIN_VALUE
                    ze
                } else {
                    SettingsContinuation(this, ze)
                }
                val res = continuation.result
                if (continuation.label == 0) {
                    ResultKt.throwOnFailure(res)
                    val downstream = target as FlowCollector
                    // Each enum setting is read by name through valueOf inside runCatching, so a
                    // stored name that matches no entry yields the default instead of throwing.
                    // Playback speed: a non-finite value becomes 1 and anything else is clamped to
                    // 0.3..3.0, so 5.0 gives 3.0 and NaN gives 1. Auto switch defaults to the
                    // inverse of repository.autoSwitchDisabled. catalogViewMode comes from the
                    // repository, not from preferences. When an extra key is absent, its set is
                    // computed by l74.r from the full list and the base set.
                    val preferences = value as fw2
                    // Missing or unknown stored values fall back to defaults
                    val settings = StoredSettings(
                        (preferences.c(SettingsRepository.VIDEO_QUALITY) as String?)?.let { name -> runCatching { SettingsSize.valueOf(name) }.getOrNull() } ?: SettingsSize.BEST,
                        preferences.c(SettingsRepository.HDR_ENABLED) as Boolean? ?: true,
                        preferences.c(SettingsRepository.AUTO_SWITCH_MODE) as Boolean? ?: !repository.autoSwitchDisabled,
                        GenreFilter(
                            SettingsRepository.normalize(preferences.c(SettingsRepository.GENRES) as Set<String>?),
                            if (preferences.a.containsKey(SettingsRepository.GENRES_EXTRA)) SettingsRepository.normalize(preferences.c(SettingsRepository.GENRES_EXTRA) as Set<String>?)
                            else l74.r(CatalogFilterState.allGenres, SettingsRepository.normalize(preferences.c(SettingsRepository.GENRES) as Set<String>?))
                        ),
                        GenreFilter(
                            SettingsRepository.normalize(preferences.c(SettingsRepository.YEARS) as Set<String>?),
                            if (preferences.a.containsKey(SettingsRepository.YEARS_EXTRA)) SettingsRepository.normalize(preferences.c(SettingsRepository.YEARS_EXTRA) as Set<String>?)
                            else l74.r(CatalogFilterState.allYears, SettingsRepository.normalize(preferences.c(SettingsRepository.YEARS) as Set<String>?))
                        ),
                        (preferences.c(SettingsRepository.SORT_ORDER) as String?)?.let { name -> runCatching { VideoQuality.valueOf(name) }.getOrNull() } ?: VideoQuality.RATING_IMDB,
                        CountryCodes.parse(preferences.c(SettingsRepository.CUSTOM_COUNTRIES) as String?),
                        preferences.c(SettingsRepository.CUSTOM_COUNTRIES_ENABLED) as Boolean? ?: true,
                        (preferences.c(SettingsRepository.DISPLAY_MODE) as String?)?.let { name -> runCatching { DisplayMode.valueOf(name) }.getOrNull() } ?: DisplayMode.AUTO,
                        (preferences.c(SettingsRepository.CUSTOM_MODE) as String?)?.let { name -> runCatching { ModeSetting.valueOf(name) }.getOrNull() } ?: ModeSetting.AUTO,
                        repository.catalogViewMode,
                        preferences.c(SettingsRepository.TMDB_ENABLED) as Boolean? ?: true,
                        preferences.c(SettingsRepository.FILL_SCREEN) as Boolean? ?: true,
                        preferences.c(SettingsRepository.PREFER_TMDB_METADATA) as Boolean? ?: true,
                        (preferences.c(SettingsRepository.PLAYBACK_SPEED) as Float? ?: 1f).takeIf { it.isFinite() }?.coerceIn(0.3f, 3.0f) ?: 1f,
                        preferences.c(SettingsRepository.STRETCH_SCREEN) as Boolean? ?: false,
                        run {
                            // A stored name matching a DefaultPeriod entry wins. Otherwise stretch
                            // true gives STRETCH, a fill value of exactly true gives FILL, and
                            // anything else gives FIT, so a missing fill value means FIT here even
                            // though the fill field above defaults to true.
                            val scaleName = preferences.c(SettingsRepository.PLAYER_SCALE) as String?
                            val stretch = preferences.c(SettingsRepository.STRETCH_SCREEN) as Boolean? ?: false
                            val fill = preferences.c(SettingsRepository.FILL_SCREEN) as Boolean?
                            DefaultPeriod.entries.firstOrNull { it.name == scaleName }
                                ?: if (stretch) DefaultPeriod.STRETCH else if (fill == true) DefaultPeriod.FILL else DefaultPeriod.FIT
                        },
                        SeekSteps.normalize(preferences.c(SettingsRepository.SEEK_STEP) as Float? ?: 1f),
                        (preferences.c(SettingsRepository.SUBTITLE_SIZE) as String?)?.let { name -> runCatching { VideoFormat.valueOf(name) }.getOrNull() } ?: VideoFormat.MEDIUM,
                        preferences.c(SettingsRepository.SPEED_AFFECTS_AUDIO) as Boolean? ?: false,
                        (preferences.c(SettingsRepository.DEFAULT_ORDER) as String?)?.let { name -> runCatching { DefaultOrder.valueOf(name) }.getOrNull() } ?: DefaultOrder.AUTO
                    )
                    // Set before emitting, so resumption lands in the else branch that only checks
                    // for failure.
                    continuation.label = 1
                    if (downstream.emit(settings, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                } else {
                    if (continuation.label != 1) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(res)
                }
                return Unit
            }
            13 -> {
                val event = value as SourcesEvent
                val viewModel = delegate as SourcesViewModel
                // The BooleanRef limits firstEventAt to a single write. Every event, including the
                // first, is passed on with false.
                val flag = target as BooleanRef
                // Remember when the first event arrived
                if (!flag.element) {
                    flag.element = true
                    viewModel.firstEventAt = System.currentTimeMillis()
                }
                viewModel.onSourcesEvent(event, false)
                return Unit
            }
            // Kind 14 delegates to delayedEmit with the value truncated to Int by Number.toInt.
            14 -> return delayedEmit((value as Number).toInt(), ze)
            15 -> {
                val value2 = value as Interaction
                // The counter is shared: each press adds one, each sl3 or ql3 subtracts one, and
                // other types leave it unchanged. Example: two presses then one sl3 leave 1, so
                // pressed stays true.
                val counter = target as IntRef
                when (value2) {
                    is PressInteraction.Press -> counter.element++
                    is sl3 -> counter.element--
                    is ql3 -> counter.element--
                }
                val next = counter.element > 0
                val flagNode = delegate as PlaybackFlag
                // pressed is written, and t70.E called, only when the derived value changes.
                if (flagNode.pressed != next) {
                    flagNode.pressed = next
                    t70.E(flagNode)
                }
                return Unit
            }
            else -> {
                val pager = target as ap0
                // The next index is k() + 1, capped at the state's value: k 4 gives 5, which a
                // limit of 3 caps to 3, while a limit of 8 leaves it at 5.
                val count = pager.k() + 1
                val stateHolder = delegate as MutableState<*>
                val limit = (stateHolder.value as Number).toInt()
                val scrolled = g83.g(pager, if (count > limit) limit else count, ze)
                return if (scrolled == CoroutineSingletons.COROUTINE_SUSPENDED) scrolled else Unit
            }
        }
    }
}
