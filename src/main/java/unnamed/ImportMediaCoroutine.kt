/*
 * Queues a torrent source as a download written to a chosen URI and reports the outcome through
 * the view model's UI state, and separately posts a sources query to the API. importMedia checks
 * the version gate, builds the download id, skips ids already done, active or queued, then calls
 * importUri. Every exit clears queuingDownload in the finally block. All state changes go through
 * updateState, a compare-and-set retry loop.
 */
package unnamed

import android.net.Uri
import java.util.concurrent.CancellationException

internal suspend fun importMedia(
    vm: SourcesViewModel,
    source: TorrentSource,
    isCached: Boolean,
    session: ScreenSession,
    uri: Uri
) {
    val database = vm.database
    val request = vm.request
    val state = vm._uiState

    try {
        // A blocked gate only stops the search spinner; the finally block still clears
        // queuingDownload.
        if (!vm.versionGate.isAllowed()) {
            updateState(state) {
                it.copy(
                    searching = false
                )
            }
            return
        }

        // Cached sources drop season and episode, so one id covers the whole torrent for that
        // media; the torrent id is lowercased so case variants match.
        val rawTargetId = DownloadEntity.buildId(
            source.torrentId.lowercase(),
            request.mediaId,
            if (isCached) null else request.seasonNumber,
            if (isCached) null else request.episode
        )

        val existing = database.downloadRepository.downloads.value
            .firstOrNull { it.id == rawTargetId }

        // Only a missing entry or one in some other status, such as a failed one, may be queued
        // again.
        val canQueue = existing == null || existing.status !in listOf(
            DownloadStatus.DONE,
            DownloadStatus.ACTIVE,
            DownloadStatus.QUEUED
        )

        if (!canQueue) {
            updateState(state) {
                it.copy(
                    notice = "Эта раздача уже есть в «Моё → Загрузки»"
                )
            }
            return
        }

        // The null season and episode for cached sources mirror the id above, so the spec and its
        // id agree.
        val importedItem = DownloadTaskSpec(
            request.contentId,
            session.media.mediaType,
            session.media.displayTitle ?: session.media.title,
            request.mediaId,
            if (isCached) null else request.seasonNumber,
            source.downloadUrl,
            source.torrentId,
            source.tracker,
            source.indexUrl,
            if (isCached) null else request.episode
        )

        database.importUri(importedItem, uri)
        updateState(state) {
            it.copy(
                notice = "Добавлено в «Моё → Загрузки». После загрузки видео сохранится в выбранную папку"
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still ends; otherwise the catch below would
        // turn it into a notice.
        throw e
    } catch (e: Exception) {
        // An exception with no message gets a generic notice instead.
        val message = e.message ?: "Не удалось начать загрузку"
        updateState(state) {
            it.copy(
                notice = message
            )
        }
    } finally {
        updateState(state) {
            it.copy(
                queuingDownload = false
            )
        }
    }
}

internal suspend fun fetchSourcesFromApi(
    api: ApiService,
    videoSource: VideoSource,
    query: PlaylistQuery,
    isCached: Boolean
) {
    val storedId = api.idSetting.read()
    // Trimming a trailing slash keeps a base such as "host/" from producing "host//v1/sources".
    val baseUrl = api.baseUrlSetting.read().trimEndChar('/')

    ApiRequests.execute(
        api.apiClient,
        HttpRequestBlock("$baseUrl/v1/sources", SourcesRequestBody(api, query, isCached, storedId), 12),
        ReportCoroutine(videoSource, api, baseUrl, null, 12)
    )
}

private fun updateState(
    state: kotlinx.coroutines.flow.MutableStateFlow<SourcesUiState>,
    transform: (SourcesUiState) -> SourcesUiState
) {
    // If another writer changes the state between the read and the compare-and-set, the transform
    // runs again on the newer value, so no update is lost.
    while (true) {
        val current = state.value
        val updated = transform(current)

        if (state.compareAndSet(current, updated)) {
            return
        }
    }
}
