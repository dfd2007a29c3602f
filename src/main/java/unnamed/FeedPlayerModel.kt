package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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

/** An item's load: VideoLoader kind 3 over the controller (restart asks the server for the stream afresh). */
class FeedItemLoader(val controller: PlaybackProgressController, val restart: Boolean, val entry: PlaylistEntry, val index: Int, completion: LambdaCompletion?) : FeedCoroutine(completion) {
    override suspend fun invoke(scope: CoroutineScope) {
        VideoLoader(null, restart, index).kind3(entry, controller.loadView)
    }
}

/** PlaybackProgressController under the names VideoLoader kind 3 reads (hasTracks and gateStarted are its own). */
class FeedLoadView(private val c: PlaybackProgressController) {
    /** The version gate: nothing plays below the release's minimum, nor while a release waits for the playback. */
    val gate: SessionManager2 get() = c.repository
    val uiState: StateFlowImpl get() = c.state
    @Suppress("UNCHECKED_CAST")
    val streamCache: MutableMap<String, StreamInfo> get() = c.lruCache as MutableMap<String, StreamInfo>
    val repository: ApiService get() = c.dispatcher
    val headers: HttpConfig get() = c.loadControl
    val player: m71 get() = c.player as m71
    var hasTracks = false
    var gateStarted = false
    var currentKey: String? by c::currentKey
    var awaitingStart: Boolean by c::pendingLoad
    val playWhenReady: Boolean get() = c.playWhenReady

    /** The series' saved place: season, episode, position. */
    @Suppress("UNCHECKED_CAST")
    fun savedProgress(id: String): List<Long>? = c.readTimestamps(id) as List<Long>?

    /** The episode's watched position and duration. */
    fun watchProgress(item: ContentItem): DownloadSnapshot? = c.loadProgress(item)

    /** The stream of item i fetched into the cache ahead of its turn. */
    fun preload(i: Int) {
        val entry = (c.state.value as ProgressUiState).items.getOrNull(i) as PlaylistEntry? ?: return
        if (streamCache.containsKey(entry.key())) return
        FileUtils2.viewModelScope(c).launch {
            try {
                streamCache[entry.key()] = repository.loadStream(entry.title.id, entry.episode.season, entry.episode.number, false).stream
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Its own load asks again.
            }
        }
    }

    /** The next page of the feed. */
    fun loadMore() = c.startPolling()
}

/** The gate under kind 3's names: the version check, a release held back for a playback, the playback's start. */
suspend fun SessionManager2.isVersionSupported() = isPlaybackAllowed()
fun SessionManager2.isBlocked() = isBusy()
fun SessionManager2.start() = onPlaybackStarted()

/** Kind 3's names: a feed item (ContentItem) is its series (title) at an episode (season, number). */
typealias ContentItem = PlaylistEntry
val PlaylistEntry.title: PlaylistMedia get() = media
val PlaylistEntry.episode: PlaylistSpan get() = position
val PlaylistSpan.season: Int get() = start.toInt()
val PlaylistSpan.number: Int get() = end.toInt()

/** An episode's stream (StreamInfo): its one variant is itself; the answer carries no headers or side tracks. */
typealias StreamInfo = VerticalStream
val VerticalStream.stream: VerticalStream get() = this
val VerticalStream.variants: List<VerticalStream> get() = listOf(this)
val VerticalStream.headers: Map<String, String> get() = emptyMap()
val VerticalStream.tracks: List<Any> get() = emptyList()

suspend fun ApiService.loadStream(slug: String, season: Int, episode: Int, refresh: Boolean) = getVerticalStream(slug, season, episode, refresh)

/** The state under kind 3's names: errorMessage is the notice, hasTracks hasSubtitles; the feed keeps no error details. */
internal fun ProgressUiState.copy(errorMessage: String? = message, errorDetails: Any? = null, hasTracks: Boolean = hasSubtitles) =
    ProgressUiState(items, ended, previousIndex, currentIndex, loading, errorMessage, title, playing, buffering, positionMs,
        durationMs, videoWidth, videoHeight, pollingEnabled, hasTracks, subtitlesShown, cues, progress)

/** The state's compareAndSet. */
fun StateFlowImpl.h(expect: Any?, update: Any?) = compareAndSet(expect, update)

/** The app's text for a failure (ErrorText). */
typealias ErrorText = ThrowableUtils
fun ThrowableUtils.of(e: Throwable): String = userMessage(e)

/** ConnectionJob kind 13: an item that played to its end (eventChannel) hands on to the next one. */
suspend fun advanceOnEnd(controller: PlaybackProgressController) {
    controller.eventFlow.collect { controller.selectItem((controller.state.value as ProgressUiState).currentIndex + 1, false) }
}
