package unnamed

import android.content.Intent
import android.net.Uri
import app.videolist.core.torrent.DownloadService
import kotlinx.coroutines.sync.withLock

// ImportMediaCoroutine's names for the sources screen and the downloads.

internal val SourcesViewModel._uiState get() = state

fun VersionGate.isAllowed(): Boolean = !isBlocked()

val ScreenConfig.mediaId: Long get() = kpId
val ScreenConfig.contentId: Long get() = kpId
val ScreenConfig.seasonNumber: Int? get() = season

/** The details as the import names them: the title's kind and its shown title. */
val ScreenSession.media: ScreenSession get() = this
val ScreenSession.mediaType: String get() = if (seasons.isEmpty()) "movie" else "series"
val ScreenSession.displayTitle: String? get() = title

val TorrentSource.torrentId: String get() = infoHash
val TorrentSource.downloadUrl: String get() = magnet
val TorrentSource.tracker: String? get() = title
val TorrentSource.indexUrl: String? get() = null

/** A download's id: the torrent, the title and, unless the whole torrent is taken, the season and episode. */
object DownloadEntity {
    fun buildId(torrentId: String, mediaId: Long, season: Int?, episode: Int? = null): String =
        listOfNotNull(torrentId, mediaId.toString(), season?.toString(), episode?.toString()).joinToString("-")
}

/** What the sources screen queues: the title, its season and episode, and the torrent. */
class DownloadTaskSpec(
    val contentId: Long, val mediaType: String, val title: String, val mediaId: Long, val season: Int?,
    val downloadUrl: String, val torrentId: String, val tracker: String?, val indexUrl: String?, val episode: Int? = null,
)

/** The download list as the import reads it. */
class DownloadList(val downloads: kotlinx.coroutines.flow.StateFlow<List<Download>>)

val DownloadManager.downloadRepository: DownloadList get() = DownloadList(downloadsState)

val Download.status: DownloadStatus get() = state

/**
 * Queues the download into the storage folder with the most room (the chosen folder [uri] is
 * where the finished file is exported) and starts DownloadService, which runs the queue.
 */
suspend fun DownloadManager.importUri(spec: DownloadTaskSpec, uri: Uri) {
    val id = DownloadEntity.buildId(spec.torrentId.lowercase(), spec.mediaId, spec.season, spec.episode)
    val folder = engine.config.pickDirectory(null, engine.config.listStorageDirectories(), null) ?: throw java.io.IOException("Нет папки для загрузки")
    val download = Download(
        id, spec.mediaId, spec.title, null, spec.season, spec.episode, spec.downloadUrl, spec.torrentId.lowercase(), spec.tracker, 0,
        java.io.File(folder.dir, id).path, folder.label, folder.maxFileSize, System.currentTimeMillis(), DownloadStatus.QUEUED, null,
        emptyList<CacheEntry>(), 0L, 0L, uri.toString(), emptyMap<String, String>(), false, null, emptyList<String>())
    mutex.withLock { saveList(downloadsState.value.filter { it.id != id } + download) }
    context.startForegroundService(Intent(context, DownloadService::class.java))
}

// fetchSourcesFromApi's names. Nothing in the tree calls it (the sources screen searches through
// ApiService's own /v1/sources call) and the stream's handler, ReportCoroutine kind 12, holds no
// body, so these throw.
/** What the sources stream asks for: the title (kind, slug, title, episode, language, id), season and episode, and the providers. */
class PlaylistQuery(
    val contentType: SectionRequest, val slug: String?, val title: String, val episodeTitle: Int?, val language: String?,
    val id: Long?, val season: Int?, val episode: Int?, val providerIds: Set<String>,
)

class HttpRequestBlock(val url: String, val body: Any?, val kind: Int)

class SourcesRequestBody(val api: ApiService, val query: PlaylistQuery, val isCached: Boolean, val storedId: String?)

class SettingReader {
    suspend fun read(): String = throw UnsupportedOperationException("fetchSourcesFromApi: the tree does not hold its settings")
}

val ApiService.idSetting: SettingReader get() = SettingReader()
val ApiService.baseUrlSetting: SettingReader get() = SettingReader()
val ApiService.apiClient: Any? get() = null

fun String.trimEndChar(c: Char): String = trimEnd(c)

object ApiRequests {
    suspend fun execute(client: Any?, request: HttpRequestBlock, handler: ReportCoroutine): Unit =
        throw UnsupportedOperationException("the sources stream: the tree does not hold its body")
}
