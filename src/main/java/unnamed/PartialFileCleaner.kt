/*
 * Cleans up downloads under the manager's mutex, lets only one mutation run at a time, and turns
 * an HTTP response into a fetch result. cleanupFailed deletes one download's files and keeps any
 * that could not be deleted on the entry so the delete can be retried. cleanupAll saves corrected
 * state, drops the temporary files of verified exports and restarts work when idle.
 * readNetworkResult prefers a cache snapshot and otherwise buffers the body.
 */
package unnamed

import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

class PartialFileCleaner {
    suspend fun cleanupFailed(manager: DownloadManager, id: String) {
        manager.mutex.withLock {
            val entry = manager.findById(id) ?: return
            val runningId = manager.running?.value as String?
            if (runningId == id) {
                manager.stopRunning(false)
            }
            // The entry is captured before removal, so its URIs stay available for the deletion
            // below.
            manager.removeDownload(id)
            try {
                // distinct keeps a URI listed in several places from being deleted twice; an
                // exported URI also in cleanupUris is tried once.
                val files = (entry.cleanupUris + entry.exportedUris.values + listOfNotNull(entry.pendingExportUri)).distinct()
                // A URI counts as failed when storage.delete returns false, and any failure
                // selects the retry branch.
                val failed = files.filter { !manager.storage.delete(it) }
                if (failed.isEmpty()) {
                    manager.deleteFiles(entry)
                    // Only when every file is gone is the entry dropped from the saved list and
                    // its id.resume file under resumeDir deleted.
                    manager.saveList(manager.downloadsState.value.filter { it.id != id })
                    File(manager.resumeDir.value as File, id + ".resume").delete()
                } else {
                    // Неудалённые файлы остаются в записи, чтобы удаление можно было повторить.
                    val updated = manager.downloadsState.value.map { s ->
                        if (s.id != id) {
                            return@map s
                        }
                        // With 3 files and 1 failing, cleanupUris keeps that one URI, the exported
                        // and pending URIs shrink to it, and the message reports 1.
                        s.copy(
                            state = DownloadStatus.FAILED,
                            error = "Не удалось удалить " + failed.size +
                                " файл(а). Подключите прежний накопитель, разрешите доступ к папке и повторите «Удалить».",
                            exportedUris = s.exportedUris.filterValues { it in failed },
                            pendingExportUri = s.pendingExportUri?.takeIf { it in failed },
                            cleanupUris = failed,
                        )
                    }
                    manager.saveList(updated)
                    manager.refresh()
                    // The refresh is already done, so this return skips the one after the catch.
                    return
                }
            } catch (e: Exception) {
                // A throw while deleting or saving marks the entry FAILED with the message instead
                // of propagating.
                manager.updateDownload(
                    entry.copy(
                        state = DownloadStatus.FAILED,
                        error = "Не удалось удалить загрузку: " + e.message,
                    )
                )
            }
            manager.refresh()
        }
    }

    suspend fun cleanupAll(manager: DownloadManager, done: List<Download>) {
        manager.mutex.withLock {
            val fixed = manager.downloadsState.value.map { manager.checkFiles(it) }
            if (fixed != manager.downloadsState.value) {
                // A failed save is only logged, so the export cleanup and the restart below still
                // run.
                runCatching { manager.saveList(fixed) }.exceptionOrNull()?.let { e ->
                    Log.w("DownloadManager", "deferred cleanup not saved", e)
                }
            }
            val doneDl = done.filter { it.state == DownloadStatus.DONE && it.exportTreeUri != null }
            for (download in doneDl) {
                // Временные файлы удаляются, только если каждая выгруженная часть проверена.
                val verified = download.parts.all { part ->
                    val file = download.exportedUris[part.relativePath]
                    // A part passes only if its relativePath maps to an exported URI whose size
                    // matches. An empty parts list passes vacuously.
                    file != null && manager.storage.matches(file, part.size)
                }
                if (verified) {
                    manager.deleteFiles(download)
                }
            }
            // Resumes the first ACTIVE entry only when nothing is running or pending; with none
            // active, refresh starts the first queued one.
            if (manager.running == null && manager.pending == null) {
                val active = manager.downloadsState.value.firstOrNull { s -> s.state == DownloadStatus.ACTIVE }
                if (active != null) {
                    manager.resume(active)
                } else {
                    manager.refresh()
                }
            }
        }
    }
}

/**
 * The compare-and-set loop retries until this mutation owns lock.current, so the newest caller
 * always takes the slot.
 */
suspend fun <R> mutate(lock: MutationLock, block: suspend () -> R): R = coroutineScope {
    val mutation = ActiveMutation(coroutineContext[Job]!!)
    while (true) {
        val previous = lock.current.get()
        if (previous != null && MutationPriority.Default < MutationPriority.Default) {
            throw CancellationException("Current mutation had a higher priority")
        }
        if (lock.current.compareAndSet(previous, mutation)) {
            // Прерываем предыдущую мутацию, её место занимает новая.
            previous?.job?.cancel(InterruptedMutationException("Mutation interrupted"))
            break
        }
    }
    // The mutex still makes this block wait for the interrupted one to leave. finally clears
    // current only if it still holds this mutation, so a newer one stays registered.
    lock.mutex.withLock {
        try {
            block()
        } finally {
            lock.current.compareAndSet(mutation, null)
        }
    }
}

suspend fun readNetworkResult(
    snapshot: RefHolder,
    fetcher: NetworkSource,
    cacheResponse: RefHolder,
    response: HttpResponse,
): FetchResult? {
    // The cache write returns a snapshot, or null when nothing was stored.
    snapshot.value = fetcher.writeToCache(
        snapshot.value as CacheSnapshot?,
        cacheResponse.value as HttpResponse?,
        response
    )
    val cached = snapshot.value
    if (cached != null) {
        fetcher.release(response)
        // Ответ попал в кеш: источником служит снимок кеша.
        cacheResponse.value = fetcher.readCachedResponse(cached as CacheSnapshot)
        val source = fetcher.toSource(snapshot.value as CacheSnapshot)
        val contentType = (cacheResponse.value as HttpResponse?)?.headers?.contentType()
        return FetchResult(source, fetcher.mimeTypeOf(fetcher.url, contentType), DataOrigin.NETWORK)
    }
    // The response is released even when the body is missing and error throws.
    val buffer = try {
        val body = response.body ?: error("body == null")
        body.readBuffer()
    } finally {
        fetcher.release(response)
    }
    // An empty body yields null rather than an empty result.
    if (buffer.size > 0L) {
        return FetchResult(
            BufferSource(buffer, fetcher.fileSystem(), null),
            fetcher.mimeTypeOf(fetcher.url, response.headers.contentType()),
            DataOrigin.NETWORK
        )
    }
    return null
}
