package unnamed

import app.videolist.core.torrent.DownloadService
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.withLock

/**
 * DownloadService's coroutine (kind 20): it starts the first download and keeps the
 * notification up to date until nothing runs or waits. `notifications` is the manager that the
 * notification's updates (ObfuscatedCoroutineAction kind 0) post with.
 */
class SetupBlock(private val service: Any?, private val notifications: Any?, continuation: Any?, private val kind: Byte) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val service = service as DownloadService
        val downloads = service.downloads
        // a verified save's own copy goes, then a download cut off resumes, or the first queued one starts
        PartialFileCleaner().cleanupAll(downloads, downloads.downloadsState.value)
        // The notification follows the list and the running download's rate (ObfuscatedCoroutineAction
        // kind 0), which stops the service once nothing runs or waits.
        combine(downloads.downloadsState, downloads.speed) { list, speed -> Pair(list, speed) }
            .collect(ObfuscatedCoroutineAction(service, notifications, 0))
    }
}

/** The repository's work when the service's time runs out (kind 2): the running download stops, keeps its files and waits in the queue. */
class TimeoutBlock(private val downloads: Any?, continuation: Any?, private val kind: Byte) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val downloads = downloads as DownloadManager
        downloads.mutex.withLock {
            val id = downloads.running?.value ?: return@withLock
            downloads.stopRunning(false)
            downloads.findById(id)?.let { downloads.updateDownload(it.copy(state = DownloadStatus.QUEUED)) }
        }
    }
}
