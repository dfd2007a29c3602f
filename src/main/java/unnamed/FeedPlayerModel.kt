package unnamed

import androidx.media3.common.MediaItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** What the vertical feed's player is opened for: a vertical's slug, or empty for the feed from its first one. */
class PlayerConfig(@JvmField val id: String)

/** One item of the vertical feed: a series and the episode of it that plays (season `start`, episode `end`). */
class PlaylistEntry(@JvmField val media: PlaylistMedia, @JvmField val position: PlaylistSpan) {
    fun key(): String = "${media.id}|${position.start}|${position.end}"
}

/** A vertical series: its slug and title. */
class PlaylistMedia(@JvmField val id: String, @JvmField val title: String)

class PlaylistSpan(@JvmField val start: Long, @JvmField val end: Long)

/** The feed's recently opened items, least recently used first (kind 4: at most four kept). */
class LruCache(private val max: Int, loadFactor: Float, accessOrder: Boolean, kind: Byte) :
    LinkedHashMap<Any?, Any?>(max, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > max
}

/** The state with some values changed (the Java copy$default keeps `ended` and `pollingEnabled`). */
internal fun ProgressUiState.with(
    items: List<*> = this.items, currentIndex: Int = this.currentIndex, loading: Boolean = this.loading,
    message: String? = this.message, title: Any? = this.title, positionMs: Long = this.positionMs,
    durationMs: Long = this.durationMs, pollingEnabled: Boolean = this.pollingEnabled, progress: Map<*, *> = this.progress,
) = ProgressUiState(items, ended, previousIndex, currentIndex, loading, message, title, playing, buffering, positionMs,
    durationMs, videoWidth, videoHeight, pollingEnabled, hasSubtitles, subtitlesShown, cues, progress)

internal fun PlaybackProgressController.update(change: (ProgressUiState) -> ProgressUiState) {
    while (true) {
        val value = state.value
        if (state.compareAndSet(value, change(value as ProgressUiState))) return
    }
}

/** A series as a feed item, at the episode where it was left (saveProgress), else its first. */
internal fun PlaybackProgressController.entryOf(vertical: VerticalDetails): PlaylistEntry {
    val saved = readTimestamps(vertical.slug)?.takeIf { it.size == 3 }
    return PlaylistEntry(PlaylistMedia(vertical.slug, vertical.title), PlaylistSpan(saved?.get(0) as Long? ?: 1L, saved?.get(1) as Long? ?: 1L))
}

/**
 * The next page of the series verticals (startIndex is the page to load, endIndex the last one once
 * a page comes back empty), less the series the feed already holds (requestedKeys).
 */
internal suspend fun PlaybackProgressController.nextPage(): List<PlaylistEntry> {
    if (startIndex > endIndex) return emptyList()
    val page = dispatcher.getVerticalCatalog(SectionRequest.SERIES, null, startIndex)
    if (page.items.isEmpty()) {
        endIndex = startIndex - 1
        return emptyList()
    }
    startIndex++
    @Suppress("UNCHECKED_CAST")
    return page.items.filter { (requestedKeys as MutableSet<String>).add(it.slug) }.map { entryOf(it) }
}

private const val NOT_OPENED = "Видео не открылось. Повторите или смахните к следующей серии"

/** The feed player's coroutines; SeekToItemCoroutine's body is not in the tree (nothing launches it: IntTask's seek is selectItem). */
abstract class FeedCoroutine(completion: LambdaCompletion?) : suspend (CoroutineScope) -> Unit

/** The feed's start (kind 1): the vertical it was opened for, then the first page; the first item plays. */
class StartupCoroutine(val controller: PlaybackProgressController, completion: LambdaCompletion?, val kind: Byte) : FeedCoroutine(completion) {
    override suspend fun invoke(scope: CoroutineScope) {
        val c = controller
        val items = try {
            val first = if (c.config.id.isEmpty()) emptyList() else listOf(c.entryOf(c.dispatcher.getVerticalDetails(c.config.id)))
            first + c.nextPage()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The server's own notice where it gave one (the verticals are asked for with the account's token).
            c.update { it.with(loading = false, message = (e as? ApiException)?.message ?: "Лента не загрузилась") }
            return
        }
        c.update { it.with(items = items, loading = false) }
        c.selectItem(0, false)
    }
}

/** The position and duration of the item playing, twice a second. */
class PollingCoroutine(val controller: PlaybackProgressController, completion: LambdaCompletion?) : FeedCoroutine(completion) {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = controller.player
        while (true) {
            if (controller.currentKey != null) {
                controller.update { it.with(positionMs = player.currentPosition.coerceAtLeast(0L), durationMs = player.duration.coerceAtLeast(0L)) }
            }
            delay(500L)
        }
    }
}

/** More items when the feed runs out (startPolling): the next page; none new ends the paging. */
class ProgressPoller(val controller: PlaybackProgressController, completion: LambdaCompletion?) : FeedCoroutine(completion) {
    override suspend fun invoke(scope: CoroutineScope) {
        val more = try {
            controller.nextPage()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        controller.update { it.with(items = it.items + more, pollingEnabled = more.isNotEmpty()) }
    }
}

class SeekToItemCoroutine(val controller: PlaybackProgressController, val entry: PlaylistEntry, completion: LambdaCompletion?, val kind: Byte) : FeedCoroutine(completion) {
    override suspend fun invoke(scope: CoroutineScope) =
        throw UnsupportedOperationException("SeekToItemCoroutine: the feed player's coroutine is not in the tree")
}

/**
 * An item's load: its episode's stream (kept in lruCache; restart asks the server afresh), opened
 * where the series was left if that is this episode, with the episode's watched fraction.
 */
class FeedItemLoader(val controller: PlaybackProgressController, val restart: Boolean, val entry: PlaylistEntry, val index: Int, completion: LambdaCompletion?) : FeedCoroutine(completion) {
    override suspend fun invoke(scope: CoroutineScope) {
        val c = controller
        val key = entry.key()
        val url = try {
            (if (restart) null else c.lruCache[key] as String?)
                ?: c.dispatcher.getVerticalStream(entry.media.id, entry.position.start.toInt(), entry.position.end.toInt(), restart).url
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            c.update { it.with(loading = false, message = NOT_OPENED) }
            return
        }
        c.lruCache[key] = url
        val saved = c.readTimestamps(entry.media.id)
        val start = if (saved != null && saved.size == 3 && saved[0] == entry.position.start && saved[1] == entry.position.end) saved[2] as Long else 0L
        c.player.setMediaItem(MediaItem.fromUri(url), start)
        c.player.prepare()
        c.currentKey = key
        c.player.playWhenReady = c.playWhenReady && !c.isAdPlaying
        val watched = PlaybackProgressController.toFraction(c.loadProgress(entry))
        c.update { it.with(loading = false, title = entry.media.title, positionMs = start, progress = if (watched == null) it.progress else it.progress + (key to watched)) }
    }
}

/** ConnectionJob kind 13: an item that played to its end (eventChannel) hands on to the next one. */
suspend fun advanceOnEnd(controller: PlaybackProgressController) {
    controller.eventFlow.collect { controller.selectItem((controller.state.value as ProgressUiState).currentIndex + 1, false) }
}
