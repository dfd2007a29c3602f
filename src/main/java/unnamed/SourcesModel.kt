package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** What the sources screen is opened for: a title (kpId), and for a series its season and episode. */
data class ScreenConfig(
    val kpId: Long,
    val season: Int? = null,
    val episode: Int? = null,
    val nextEpisode: Boolean = false,
    val originalAudio: Boolean = false,
    val audioLanguage: String? = null,
    val autoSelect: Boolean = true,
)

/** What a check of a source's link found: alive, the highest height, the time it took, and the format. */
data class SourceResult(
    val alive: Boolean,
    val height: Int?,
    val elapsedMs: Long,
    val type: PlaylistType? = null,
    val url: String? = null,
) {
    /** A failed check: nothing found, only the time it took. */
    constructor(height: Int?, elapsedMs: Long) : this(false, height, elapsedMs)
}

enum class PlaylistType { HLS, DASH, OTHER }

/** One row of the sources screen: a source, its check (probe) and whether a check is running. */
data class ScreenItem(
    val source: Source,
    val probe: SourceResult? = null,
    val loading: Boolean = false,
    val cached: Boolean = false,
) {
    // A page's dubs share its id, so the title is part of the key.
    val key: String get() = "${source.providerId}|${source.id}|${source.title}"

    /** Checked and alive. */
    fun isPlayable(): Boolean = probe?.alive == true

    /** The row's source as the player and the rows (ComposableItemLambda) read it. */
    @JvmField
    val request: ReportRequest = ReportRequest.of(source)

    /** A check of the row's link is under way. */
    @JvmField
    val checking: Boolean = loading

    /** What the check found, for the row: the height, "работает" without one, "не работает"; null before a check. */
    fun label(): Any? = when {
        probe == null -> null
        !probe.alive -> "не работает"
        else -> probe.height ?: "работает"
    }
}

/** What the server's source search reports, batch by batch. */
sealed interface SourcesEvent
data class SourcesBatch(val sources: List<Source>) : SourcesEvent
data class TorrentsBatch(val torrents: List<TorrentSource>) : SourcesEvent
data object SourcesProgress : SourcesEvent
data object SourcesDone : SourcesEvent

/** How a source's link is reached: a media link to probe, or an embed page to resolve first. */
enum class LinkKind { DIRECT, EMBED }

/** Something the player can be handed: an online source, a torrent, or a downloaded episode. */
interface PlayableItem : hy {
    val source: Any?
    fun typeName(): String
    override fun displayName(): String

    /** How the player's log names it: title, quality and the row it was found through. */
    fun title(): String = displayName()
    fun quality(): Int? = null
    fun origin(): String? = null

    /** The voice-overs it names, comma-separated. */
    fun getLabels(): String? = null

    /** What the failover compares and its notice names: its voice, source name (its title, as its row reads), audio language and kind, and whether it failed. */
    fun voiceName(): String? = null
    fun sourceName(): String = displayName()
    fun language(): String? = null
    fun category(): String = typeName()
    fun isFailed(): Boolean = false
    fun markFailed(): PlayableItem = FailedItem(this)
    fun id(): String? = null
}

/** An online source or a torrent, as the player gets it; an online source with what its row's check found. */
class GenericItem(override val source: Any, val cached: Boolean, val probe: SourceResult? = null) : PlayableItem {
    override fun typeName() = if (source is TorrentSource) "torrent" else "source"
    override fun displayName(): String = if (source is TorrentSource) source.title else (source as Source).title
    override fun voiceName(): String? = (source as? Source)?.voice ?: (source as? Source)?.title
    override fun language(): String? = (source as? Source)?.languages?.firstOrNull()
    override fun id(): String? = (source as? Source)?.id ?: (source as? TorrentSource)?.infoHash
    /** A torrent's height; an online source's check's height, else its best link's quality. */
    override fun quality(): Int? = if (source is TorrentSource) source.height else (source as Source).let {
        probe?.height ?: it.quality ?: LinkPicker.best(it.links)?.quality?.filter(Char::isDigit)?.toIntOrNull()
    }
    override fun origin(): String? = (source as? Source)?.providerId
}

/** A downloaded episode that plays from the phone. */
class CachedTorrent(val handle: EpisodeHandle, val cached: Boolean) : PlayableItem {
    override val source: Any get() = handle
    override fun typeName() = "download"
    override fun displayName() = handle.torrent.title
}

/** What the player opens: the title, the episode, the items to fail over across and where to start. */
data class PlaybackRequest(
    val details: TitleDetails,
    val season: Int?,
    val episode: Int?,
    val items: List<PlayableItem>,
    val index: Int,
    val originalAudio: Boolean,
    val audioLanguage: String?,
    /** Its audio comes from the stream's metadata: the strict language match applies. */
    @JvmField val fromMetadata: Boolean = false,
) {
    /** The item the player plays: an online source in its player form (OnlineState, with its check), else the item. */
    val source: PlayableItem
        get() = items[index].let { if (it is GenericItem && it.source is Source) OnlineState(ReportRequest.of(it.source), it.probe) else it }

    fun source(): PlayableItem = source
}

/** The player's pending request, which the sources screen sets. */
class PlaybackState {
    val params = MutableStateFlow<PlaybackRequest?>(null)
}

/** Sent when the screen hands a title to the player. */
data class PlayerEvent(val kpId: Long, val season: Int?, val episode: Int?, val originalAudio: Boolean)

/** The screen's one-off events, each delivered once. */
class EventQueue(channel: Channel<PlayerEvent>) : Flow<PlayerEvent> by channel.receiveAsFlow()

/** The version gate of the sources screen: playback is blocked below the server's minimum build. */
class VersionGate(val scope: CoroutineScope, val appVersion: Int, val minVersion: StateFlow<Int>) {
    fun isBlocked(): Boolean = appVersion < minVersion.value
}

data class SavedDownload(val id: Long, val kpId: Long, val season: Int?, val episodes: List<EpisodeHandle>)
data class EpisodeHandle(val episode: Int?, val torrent: DownloadedTorrent)
data class DownloadedTorrent(val hash: String, val title: String)

/** The session log lines of the sources screen, the resolvers and the player: kept by LogStore for the report. */
object Logger {
    fun write(level: Char, tag: String, message: String) = LogStore.log(level, tag, message)

    fun log(level: Char, tag: String, message: String) = write(level, tag, message)

    fun info(tag: String, message: String, error: Throwable?) = LogStore.log(tag, message, error)

    fun error(tag: String, message: String, e: Throwable) = LogStore.log(tag, message, e)
}

/** The link of a source that plays best: the highest quality named, else the first. */
object LinkPicker {
    fun best(links: List<StreamLink>): StreamLink? =
        links.maxByOrNull { it.quality?.filter(Char::isDigit)?.toIntOrNull() ?: 0 }
}

/** Whether a source is in the audio the screen asks for: a Russian voice, or with original audio on, another one. */
object LanguageMatcher {
    fun matches(source: Source, originalAudio: Boolean): Boolean =
        Languages.isRussian(source) != originalAudio
}

/** The language labels of the "Язык источников" chips. */
object Languages {
    private val names = mapOf("ru" to "Русский", "en" to "Английский", "uk" to "Украинский", "ja" to "Японский")

    fun isRussian(source: Source): Boolean =
        source.languages.isEmpty() || source.languages.any { it.lowercase().startsWith("ru") }

    /** The label of a source; a source naming no language is a Russian one. */
    fun languageLabel(source: Source): String? =
        source.languages.firstOrNull()?.let { languageOf(it) } ?: "Русский".takeIf { isRussian(source) }

    /** The label of a language code ("ru", "en-US"), or the code itself when it has none. */
    fun languageOf(code: String?): String? =
        code?.let { names[it.substringBefore('-').lowercase()] ?: it }
}

/** Torrents in a cached source list go through the torrent's own serializer. */
object TorrentListSerializer : KSerializer<List<TorrentSource>> by ListSerializer(
    @Suppress("UNCHECKED_CAST") (TorrentSource.Companion.serializer() as KSerializer<TorrentSource>)
)

/** The body of a source search. */
@Serializable
data class SourcesQuery(val kpId: Long, val season: Int? = null, val episode: Int? = null, val lookAgain: Boolean = false)

/** The server's answer to a source search: the online sources and the torrents. */
@Serializable
data class SourcesAnswer(
    val sources: List<Source> = emptyList(),
    @Serializable(with = TorrentListSerializer::class) val torrents: List<TorrentSource> = emptyList(),
)

/** How the sources screen keeps its rows: merged by key, the preferred voice first, then by rank. */
class SourceMerger {
    /** Adds incoming sources to rows; a known key keeps its row's check, with the fresh source. */
    fun merge(rows: List<ScreenItem>, incoming: List<Source>, keepPrevious: Boolean, preferredVoice: String?): List<ScreenItem> {
        val byKey = LinkedHashMap<String, ScreenItem>()
        for (row in rows) byKey[row.key] = row
        for (source in incoming) {
            val row = ScreenItem(source)
            val known = byKey[row.key]
            byKey[row.key] = if (known != null && (keepPrevious || known.source == source)) known.copy(source = source, cached = false) else row
        }
        return byKey.values.sortedWith(compareBy({ !it.source.voice.equals(preferredVoice, true) || preferredVoice == null }, { it.source.priority }))
    }

    /** Puts a page's dubs in place of its row (key). */
    fun merge(rows: List<ScreenItem>, key: String, dubs: List<ScreenItem>, preferredVoice: String?): List<ScreenItem> {
        val at = rows.indexOfFirst { it.key == key }
        val kept = rows.filterNot { it.key == key || dubs.any { d -> d.key == it.key } }
        val merged = if (at < 0) kept + dubs else kept.take(at) + dubs + kept.drop(at)
        return merged.sortedWith(compareBy({ !it.source.voice.equals(preferredVoice, true) || preferredVoice == null }, { it.source.priority }))
    }

    /** A page's dubs are taken when the manifest checked for them plays. */
    fun accepts(result: SourceResult): Boolean = result.alive

    /** Applies update to the row of key. */
    fun updateEntry(rows: List<ScreenItem>, key: String, preferredVoice: String?, update: (ScreenItem) -> ScreenItem): List<ScreenItem> =
        rows.map { if (it.key == key) update(it) else it }

    /** The rows the player can fail over across, in screen order: the checked and alive ones, and those not checked yet. */
    fun toPlayItems(rows: List<ScreenItem>): List<PlayableItem> =
        rows.filter { it.probe?.alive != false && it.source.links.isNotEmpty() }.map { GenericItem(it.source, it.cached, it.probe) }

    /** A row is picked by itself only once its check found it alive. */
    fun canAutoSelect(row: ScreenItem, rows: List<ScreenItem>): Boolean = row.isPlayable() && row in rows

    /** Why a checked row can't play, or null when it can. */
    fun errorFor(row: ScreenItem, result: SourceResult): String? =
        if (result.alive) null else "${row.source.title} не отвечает. Выберите другой источник"

    companion object {
        @JvmField val DEFAULT = SourceMerger()
    }
}

/** The row update after a check: the checked source and what its check found; the check is over. */
class CheckResultUpdate(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (ScreenItem) -> ScreenItem {
    override fun invoke(row: ScreenItem): ScreenItem {
        val values = listOf(first, second, third)
        return row.copy(
            source = values.filterIsInstance<Source>().firstOrNull() ?: row.source,
            probe = values.filterIsInstance<SourceResult>().firstOrNull() ?: row.probe,
            loading = false,
        )
    }
}

/**
 * Checks the sources of the sources screen: resolves an embed page to its stream, then probes the
 * stream (ManifestResolver); loads a Collaps page's dubs through the page resolver, for the episode
 * the screen is opened for.
 */
class SourceRepository(
    val fetcher: HlsPlaylistFetcher,
    private val fetchText: suspend (String, Map<String, String>) -> String?,
    private val resolver: StreamResolver? = null,
    private val season: Int? = null,
    private val episode: Int? = null,
) {
    /** null for a source without links; a media link, or a page that a resolver reads. */
    fun kindOf(source: Source): LinkKind? {
        val url = LinkPicker.best(source.links)?.url ?: return null
        return if (mediaLink.containsMatchIn(url)) LinkKind.DIRECT else LinkKind.EMBED
    }

    /** The dubs of a provider's page (Collaps, HDVB's search, Zetflix, Videoseed), each with its streams as its links. */
    suspend fun load(source: Source): List<Source> {
        val page = LinkPicker.best(source.links)?.url ?: return emptyList()
        val resolver = resolver ?: return emptyList()
        val input = ResolveInput(page, null, season, episode)
        val dubs = when (source.providerId) {
            "hdvb-playlist" -> resolver.resolveHdvbSearch(source, input)
            // Zetflix's player frame is asked for with the site as its referer.
            "zetflix-playlist" -> resolver.resolveZetflix(source, input.copy(referer = siteOf.find(page)?.value))
            "videoseed-playlist" -> resolver.resolveVideoseed(source, input)
            else -> resolver.resolveKinokrad(source, input)
        }
        // A page's dub is named by its title: that is its voice, as the history keeps it (voiceName()).
        return dubs.map { dub -> dub.copy(links = dub.streams.map { StreamLink(it.label, it.url, it.label) }, voice = dub.voice ?: dub.title) }
    }

    /** The source with its stream link (an embed page resolved first when resolve is set) and what the probe of that link found. */
    suspend fun check(source: Source, resolve: Boolean): Pair<Source, SourceResult> {
        val start = System.currentTimeMillis()
        var checked = source
        if (resolve && kindOf(source) == LinkKind.EMBED && source.providerId in PAGE_PROVIDERS) {
            // A provider's page: its first dub
            checked = load(source).firstOrNull() ?: return source to SourceResult(null, System.currentTimeMillis() - start)
        } else if (resolve && kindOf(source) == LinkKind.EMBED) {
            val stream = VixSrcResolver.resolveStream(LinkPicker.best(source.links)!!.url, fetchText)
                ?: return source to SourceResult(null, System.currentTimeMillis() - start)
            val quality = "${stream.qualityLabel}p"
            checked = source.copy(links = listOf(StreamLink(quality, stream.url, quality)), headers = stream.headers)
        }
        return checked to (fetcher.fetchManifest(checked, true) ?: SourceResult(null, System.currentTimeMillis() - start))
    }

    companion object {
        private val mediaLink = Regex("""\.(m3u8|mpd|mp4|m4v|mkv|ts)(\?|$)""", RegexOption.IGNORE_CASE)
        private val siteOf = Regex("^https?://[^/]+")

        /** The providers (PlaylistRepository's) whose page gives several dubs, read by their resolvers. */
        val PAGE_PROVIDERS = setOf("collaps-page", "hdvb-playlist", "zetflix-playlist", "videoseed-playlist")
    }
}

/** SourcesUiState's copy for Kotlin callers: any field left out keeps its value. */
fun SourcesUiState.copy(
    details: TitleDetails? = this.details,
    rows: List<ScreenItem> = this.rows,
    torrents: List<TorrentSource> = this.torrents,
    queuingDownload: Boolean = this.queuingDownload,
    languages: List<String> = this.languages,
    searching: Boolean = this.searching,
    error: String? = this.error,
    preferredVoice: String? = this.preferredVoice,
    notice: String? = this.notice,
    updateRequired: Boolean = this.updateRequired,
) = SourcesUiState(details, rows, torrents, queuingDownload, languages, searching, error, preferredVoice, notice, updateRequired)
