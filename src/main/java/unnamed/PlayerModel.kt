package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.media3.extractor.text.CuesWithTiming
import java.io.IOException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** What a player is opened for: the title (kpId), and for a series its season and episode. */
data class PlaybackConfig(@JvmField val id: Long, @JvmField val season: Int? = null, @JvmField val episode: Int? = null)

/** The player's stored settings: the 720p cap on mobile data, the playback speed and the next episode started at an episode's end. */
data class PlayerPreferences(val mobileData720: Boolean = true, val playbackSpeed: Float = 1f, val autoplayNextEpisode: Boolean = true)

/** A subtitle track: embedded (its group and track) or an external file (group -1, its index in the source's list). */
data class TrackSelection(
    @JvmField val groupIndex: Int,
    @JvmField val trackIndex: Int,
    @JvmField val label: String?,
    @JvmField val language: String?,
    @JvmField val selected: Boolean,
    @JvmField val isExternal: Boolean,
) {
    /** The names TorrentSessionTask kinds 6 and 10 read; the tree's tracks carry no id and none is forced. */
    @JvmField val group = groupIndex
    @JvmField val index = trackIndex
    @JvmField val enabled = selected
    @JvmField val id: String? = null
    @JvmField val forced = false
}

/** An audio track of the playing stream. */
data class TrackOption(
    @JvmField val groupIndex: Int,
    @JvmField val trackIndex: Int,
    @JvmField val label: String?,
    @JvmField val language: String?,
    @JvmField val selected: Boolean,
)

/** A subtitle file an online source offers. */
@kotlinx.serialization.Serializable
data class ExternalSubtitle(@JvmField val label: String? = null, @JvmField val language: String? = null, @JvmField val url: String)

/** Hands the default network's changes to the player, on the main thread, so it can apply the metered-network cap. */
class NetworkCallback(private val player: VideoPlayer) : ConnectivityManager.NetworkCallback() {
    private val main = Handler(Looper.getMainLooper())

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        main.post { player.updateMeteredState() }
    }

    override fun onLost(network: Network) {
        main.post { player.updateMeteredState() }
    }
}

/** The player's saves: its progress goes to the library's history (and the series' episode progress). */
class CacheProvider(private val library: WatchRepository) {
    /** The saved progress of a title. */
    val progress = ProgressLookup(library.remote)

    /** The entry keeps the voice and the source's name of the item played (its voice column is what the sources screen picks by). */
    suspend fun saveProgress(request: PlaybackRequest, position: Long, duration: Long) {
        val details = request.details
        val type = if (details.seasons.isEmpty()) SectionRequest.MOVIE else SectionRequest.SERIES
        val played = request.items.getOrNull(request.index)
        library.syncProgress(MediaItem(details.id, details.title, type, details.year, posterUrl = details.poster), request.season, request.episode,
            position, duration, played?.voiceName(), played?.sourceName())
    }

    /** Sends the saved progress to the account's library soon. */
    fun flushSync() {
        library.database.syncScheduler.schedule(0L)
    }
}

/** The history entry of a title, which holds its last position. */
class ProgressLookup(private val dao: LibraryDao) {
    suspend fun find(id: Long): CacheEntry2? = dao.findEntry(id)
}

/** Saves the player's progress: each item is saved, and a forced one is flushed at once. */
class ProgressQueue<T>(private val save: suspend (T) -> Unit, private val flush: suspend () -> Unit) {
    suspend fun enqueue(item: T, forced: Boolean) {
        save(item)
        if (forced) flush()
    }
}

/** The torrent engine can't run here (no native session). */
class TorrentsUnsupportedException : IOException("torrents unsupported")

/** No peer sent data within a minute. */
class PeerTimeoutException : IOException("peer timeout")

/** The player's form of an online source: its stream links, headers, subtitles and audio language. */
fun ReportRequest.Companion.of(source: Source): ReportRequest = ReportRequest(
    source.links.map { StreamCandidate(it.url) }, source.headers, source.title, source.links.firstOrNull()?.url, source.id, null,
    source.languages.firstOrNull(), source.subtitles, source.links, source.audioName,
)

/** A downloaded episode's record (its info hash; a null episode takes any). */
fun DownloadManager.find(hash: String, episode: Int?): Download? =
    downloadsState.value.firstOrNull { it.infoHash.equals(hash, true) && (episode == null || it.episode == episode) }

/** Still downloading: not finished yet. */
val Download.isDownloading: Boolean get() = state != DownloadStatus.DONE

/** Opens the torrent's video file of the episode (a season's file by its name) as a stream, once its metadata is in (TorrentStreamResolver). */
suspend fun TorrentEngine.open(torrent: TorrentSource, startPosition: Long, season: Int? = null, episode: Int? = null): TorrentFileStream =
    TorrentStreamResolver(this, torrent.magnet, torrent.sizeBytes, noProgress, season, episode, null, 0f, StreamEmitter { })()

/** Opens a download's episode file as a stream. */
suspend fun TorrentEngine.openDownload(download: Download, startPosition: Long): TorrentFileStream =
    TorrentStreamResolver(this, download.magnet, null, noProgress, download.season, download.episode, null, 0f, StreamEmitter { })()

private val noProgress = object : ActionHandler {
    override fun invoke(p1: Any?): Any? = Unit
}

/** Closes a stream and drops its torrent from the session. */
fun TorrentEngine.release(stream: TorrentFileStream) {
    stream.close()
    session().remove(stream.torrentHandle)
}

/** Loads and parses an external subtitle file (AppCoroutine label 22: WebVTT or SubRip), its cues in order. */
@Suppress("UNCHECKED_CAST")
suspend fun ScreenFetcher.fetch(subtitle: ExternalSubtitle): List<CuesWithTiming> =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        AppCoroutine(subtitle.url, emptyMap<String, String>(), null).invokeSuspend(UnitValue.INSTANCE) as List<CuesWithTiming>
    }

/** PlayerUiState's copy for Kotlin callers: any field left out keeps its value. */
fun PlayerUiState.copy(
    title: String = this.title, subtitle: String? = this.subtitle, candidates: List<Any?> = this.candidates,
    currentIndex: Int = this.currentIndex, original: Boolean = this.original, sourceLanguage: String? = this.sourceLanguage,
    sourceLanguages: List<Any?> = this.sourceLanguages, audio: List<Any?> = this.audio, textTracks: List<Any?> = this.textTracks,
    subtitleCues: List<Any?> = this.subtitleCues, externalSubtitle: Int? = this.externalSubtitle,
    subtitleShiftMs: Long = this.subtitleShiftMs, message: String? = this.message, failed: Boolean = this.failed,
    hasNextEpisode: Boolean = this.hasNextEpisode, playing: Boolean = this.playing, buffering: Boolean = this.buffering,
    preparingTorrent: Boolean = this.preparingTorrent, torrent: TorrentState? = this.torrent,
    torrentPlace: String? = this.torrentPlace, videoWidth: Int = this.videoWidth, videoHeight: Int = this.videoHeight,
    savingData: Boolean = this.savingData, qualities: List<Any?> = this.qualities, qualityCap: Int? = this.qualityCap,
) = PlayerUiState(title, subtitle, candidates, currentIndex, original, sourceLanguage, sourceLanguages, audio, textTracks,
    subtitleCues, externalSubtitle, subtitleShiftMs, message, failed, hasNextEpisode, playing, buffering, preparingTorrent,
    torrent, torrentPlace, videoWidth, videoHeight, savingData, qualities, qualityCap)

/** The player's progress save when playback pauses (kind 2) or ends (RestartCoroutine kind 6). */
class SyncCoroutine(private val player: VideoPlayer, completion: Any?, val kind: Byte) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = player.syncProgress(true)
}

/** At an episode's end the next one starts when «Следующая серия автоматически» is on. */
class RestartCoroutine(private val player: VideoPlayer, completion: Any?, val kind: Byte) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        player.syncProgress(true)
        if (player.preferences.value.autoplayNextEpisode) player.playNextEpisode()
    }
}

/** The notices of a torrent's file as the player reports them. */
object SourceMessages {
    /**
     * The notice of a torrent file this device can't play, by its tracks (null while it can): a
     * video none of whose tracks decodes here, or, once the player is [ready], no video at all.
     */
    @JvmStatic
    fun resolveUrl(fileName: String, tracks: androidx.media3.common.Tracks, ready: Boolean): String? {
        val video = tracks.groups.filter { it.type == androidx.media3.common.C.TRACK_TYPE_VIDEO }
        return when {
            video.any { group -> (0 until group.length).any { group.isTrackSupported(it) } } -> null
            video.isNotEmpty() -> "Видео в «$fileName» не воспроизводится на этом устройстве: выберите другую раздачу"
            ready -> "В «$fileName» нет видео: выберите другую раздачу"
            else -> null
        }
    }

    /** The notice of a torrent file that failed to play, with media3's error code. */
    @JvmStatic
    fun describeUrl(fileName: String, code: Int): String = "Файл «$fileName» не воспроизводится (ошибка $code)"
}

/** Voice-over names as the audio match compares them: lower case, letters and digits only. */
object Transliterator {
    /** The labels of a Russian voice-over. */
    @JvmField
    val LABEL_MATCHER = Regex(".*(рус|russian|\\bru\\b).*")

    @JvmStatic
    fun normalize(label: String): String = label.lowercase().filter { it.isLetterOrDigit() }
}

/** The order of the quality menu: the highest first. */
object TrackComparators {
    @JvmField
    val resolutionOrder: Comparator<Any?> = compareByDescending { (it as Number).toInt() }
}

/** The settings' setters as a Java-style frame calls them: with its own continuation (COROUTINE_SUSPENDED when they suspend). */
fun SettingsRepository.setPlaybackSpeed(speed: Float, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
    suspend { setPlaybackSpeed(speed) }.startCoroutineUninterceptedOrReturn(continuation)

fun SettingsRepository.setSubtitleSize(size: Float, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
    suspend { setSubtitleSize(size) }.startCoroutineUninterceptedOrReturn(continuation)

/** StateUpdater's names for the player and its request (kind 0 the speed, 1 a required update, 2 the request's header). */
val VideoPlayer.player: m71 get() = engine

fun m71.setSpeed(speed: Float) = setPlaybackSpeed(speed)

var VideoPlayer.currentRequest: PlaybackRequest?
    get() = request
    set(value) {
        request = value
    }

/** The first open shows the metered-network warning. */
val VideoPlayer.warnOnMetered: Boolean get() = isFirstOpen

suspend fun VideoPlayer.loadSource(source: PlayableItem, resume: Boolean) = openSource(source, resume)

/** Stops what plays, for a reload. */
suspend fun VideoPlayer.reload() = stopPlayback()

fun VideoPlayer.Companion.isCompatible(request: PlaybackRequest, config: PlaybackConfig) = showDownload(request, config)

val PlaybackRequest.sources: List<PlayableItem> get() = items
val PlaybackRequest.selectedIndex: Int get() = index
val PlaybackRequest.autoSelected: Boolean get() = originalAudio
val PlaybackRequest.label: String? get() = audioLanguage
val PlaybackRequest.media: PlaybackRequest get() = this
val PlaybackRequest.seasons: List<Season> get() = details.seasons

fun kotlinx.coroutines.channels.Channel<Any>.post(event: Any) {
    trySend(event)
}

/** A source language's label ("en" gives "Английский"). */
object FormatLabels {
    fun labelOf(code: String): String = Languages.languageOf(code) ?: code
}

/** The episode after the request's (season, episode): the next of its season, else the first of the next; null for a film or the last. */
fun Extensions.nextEpisode(request: PlaybackRequest): Pair<Int, Int>? {
    val season = request.season ?: return null
    val episode = request.episode ?: return null
    val seasons = request.details.seasons.sortedBy { it.number }
    val current = seasons.firstOrNull { it.number == season } ?: return null
    current.episodes.map { it.number }.sorted().firstOrNull { it > episode }?.let { return season to it }
    val next = seasons.firstOrNull { it.number > season } ?: return null
    return next.episodes.minOfOrNull { it.number }?.let { next.number to it }
}

/** A finished download's file, as PlayerSourceLoader plays it. */
class DownloadSource(@JvmField val download: Download, @JvmField val entry: CacheEntry)

/** A download's file is known by its path in the download (its exported copy's key). */
val CacheEntry.key: String get() = relativePath

/** PlayerSourceLoader's names: the request a load belongs to, the player's controller, the watchdog. */
typealias SessionKey = PlaybackRequest

val PlaybackRequest.sessionKey: SessionKey get() = this

val PlaybackState.currentRequest: PlaybackState get() = this

val PlaybackState.state: kotlinx.coroutines.flow.StateFlow<PlaybackRequest?> get() = params

val VideoPlayer.playbackController: m71 get() = engine

val VideoPlayer.playerState: kotlinx.coroutines.flow.MutableStateFlow<PlayerUiState> get() = uiState

val VideoPlayer.isMuted: Boolean get() = engine.volume == 0f

fun SessionManager2.arm() = onPlaybackStarted()

val SessionManager2.isTriggered: Boolean get() = isBusy()
