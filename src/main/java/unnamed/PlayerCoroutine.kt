/*
 * Suspend helpers for playback and screen transitions. They emit rate start, pause and stop events
 * to a sink, drive an animated offset processor toward a target, and fail over from a broken
 * playback candidate to another one. Fail-over first stops and clears the player, then marks the
 * current candidate failed in the shared request flow, picks the next index and updates the UI
 * state before selecting it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun stopAndRestart(job: PendingJob, position: Long, sink: RateSink) {
    // Waits for the job to complete, so nothing is emitted while it is still running; the sink
    // then gets the start and afterwards the pause built from it.
    job.join()
    val start = RateStart(position)
    val pause = RatePause(start)
    sink.emit(start)
    sink.emit(pause)
}

suspend fun AnimatedScreenSource.loadScreen(request: ScreenRequest, position: Long) {
    try {
        val wasRunning = processor.isRunning()
        var spec = request
        if (wasRunning) {
            // a running transition only keeps continuous requests, anything else falls back to the default
            spec = if (spec is ContinuousRequest) spec else ScreenDefaults.defaultRequest
        }
        // The processor is started only when idle, seeded with the position, and the start
        // notifier fires only in that case.
        if (!processor.isRunning()) {
            processor.start(PackedOffset(position))
            startNotifier.notifyStarted()
        }
        // The target is the processor's current value plus the position, and it is handed both as
        // the await target and to the update block.
        val target = (processor.currentValue() as PackedOffset) + PackedOffset(position)
        processor.await(target, spec, block = TargetUpdate(this, target))
        // Both loading flags are cleared only after await returns normally; a cancellation is
        // swallowed and leaves them as they were.
        loadingState.value = false
        loading = false
    } catch (_: CancellationException) { }
}

suspend fun MutableValueState<Any?>.pushRate(sink: RateSink?, position: Long) {
    // Any earlier start held in the state is closed with a stop before a new start replaces it,
    // and the state is updated even when the sink is null.
    val start = value as RateStart?
    if (start != null) {
        val stop = RateStop(start)
        if (sink != null) {
            sink.emit(stop)
        }
        value = null
    }
    val callback = RateStart(position)
    if (sink != null) {
        sink.emit(callback)
    }
    value = callback
}

suspend fun VideoPlayer.resolveFailover(
    request: PlaybackRequest,
    position: Long,
    reason: String,
) {
    stop(false)
    // These guards are repeated after clearMedia, so a call whose position no longer matches the
    // generation, or a released player, or a changed current item, returns without touching the
    // request.
    if (position != generation || isReleased) return
    if (sourceSwitcher.currentRequest.value?.currentItem() != request.currentItem()) return
    clearMedia()
    if (position != generation || isReleased) return
    if (sourceSwitcher.currentRequest.value?.currentItem() != request.currentItem()) return

    val failedVoice = request.currentItem().voiceName()
    val requestFlow = sourceSwitcher.mutableCurrentRequest
    val previous = requestFlow.value
    val next: Int? = if (previous != null) {
        // The candidate list is copied with the current entry marked failed and written back
        // first, so later fail-overs skip it.
        val candidates = ArrayList(previous.candidates)
        candidates[previous.currentIndex] = previous.currentItem().markFailed()
        val updated = previous.copy(candidates = candidates)
        val items = updated.candidates
        requestFlow.value = updated
        val failed = updated.currentItem()
        // Remaining indices exclude the current one and any already failed; if none remain, next
        // is null.
        val remaining = items.indices.filter { it != updated.currentIndex && !items[it].isFailed() }
        // candidates are tried from the closest match to the failed item down to any remaining one
        remaining.firstOrNull {
            SourceSwitcher.matchesPreferred(it, failed, updated) && SourceSwitcher.isPlayable(it, failed, updated)
        }
            ?: SourceSwitcher.pickBest(remaining, updated, ItemSelector(failed, updated))
            ?: remaining.firstOrNull {
                SourceSwitcher.matchesSecondary(it, failed, updated) &&
                    SourceSwitcher.isPlayable(it, failed, updated) &&
                    items[it].category() == failed.category()
            }
            ?: SourceSwitcher.pickBest(remaining, updated, ItemSelector(updated, failed))
            ?: remaining.firstOrNull { items[it] is DirectSourceItem && SourceSwitcher.isPlayable(it, failed, updated) }
            ?: SourceSwitcher.pickBest(remaining, updated, SourceSelector(updated, 10.toByte()))
            ?: remaining.firstOrNull()
    } else {
        null
    }
    Logger.info("GusMovie.Player", "fail over: $reason; next ${next ?: "none"}", null)
    // With no next candidate the UI is marked failed and buffering is turned off; otherwise only
    // the message changes, then that index is selected.
    if (next == null) {
        uiState.update { current ->
            current.copy(
                message = reason + ". \u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0434\u0440\u0443\u0433\u043e\u0439 \u0438\u0441\u0442\u043e\u0447\u043d\u0438\u043a.",
                failed = true,
                buffering = false,
            )
        }
    } else {
        // Read back from the flow, which now holds the updated request.
        val nextItem = sourceSwitcher.currentRequest.value?.candidates?.getOrNull(next)
        uiState.update { current ->
            val message = if (nextItem == null) {
                reason + ". \u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0434\u0440\u0443\u0433\u043e\u0439 \u0438\u0441\u0442\u043e\u0447\u043d\u0438\u043a."
            } else if (nextItem.voiceName().equals(failedVoice, ignoreCase = true)) {
                reason + " \u2014 \u043f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0430\u0435\u043c \u043d\u0430 " +
                    nextItem.sourceName() + qualitySuffix(nextItem.quality())
            } else {
                reason + " \u2014 \u0434\u0440\u0443\u0433\u0430\u044f \u043e\u0437\u0432\u0443\u0447\u043a\u0430: " +
                    nextItem.voiceName() + qualitySuffix(nextItem.quality())
            }
            current.copy(message = message)
        }
        sourceSwitcher.select(next)
    }
}

suspend fun ReportConfig.toggleRecord(handler: RecordHandler, entry: RecordEntry) {
    val pending = record
    // A pending record action runs before the entry is handed to the handler.
    if (pending != null) {
        pending()
    }
    handler.handle(entry)
}
