package unnamed

import android.content.Context
import com.frostwire.jlibtorrent.AddTorrentParams
import com.frostwire.jlibtorrent.Priority
import com.frostwire.jlibtorrent.TorrentHandle
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** The running download: its id (`value`), its job and torrent. */
class RunningDownload(@JvmField val value: String, @JvmField val job: Job) {
    @Volatile @JvmField var handle: TorrentHandle? = null
}

/**
 * The torrent downloads: their list (saved as JSON in the app's files), one running at a time
 * through the torrent engine into the download's folder, the others queued.
 */
class DownloadManager(@JvmField val context: Context, @JvmField val engine: TorrentEngine, @JvmField val storage: SafDocumentHelper) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mutex = unnamed.Mutex()
    val downloadsState = MutableStateFlow<List<Download>>(emptyList())
    val resumeDir = lazy { File(context.filesDir, "torrent_resume").apply { mkdirs() } }
    private val listFile = File(context.filesDir, "downloads.json")
    @Volatile var running: RunningDownload? = null
    @Volatile var pending: Download? = null
    /** The running download's last measured rate, for its notification. */
    val speed = MutableStateFlow<DownloadSpeed?>(null)

    /** The downloads on the phone, as the sources screen looks them up. */
    val downloads = MutableStateFlow<List<SavedDownload>>(emptyList())

    fun findEpisode(id: Long, episode: Int?): EpisodeHandle? =
        downloads.value.firstOrNull { it.id == id }?.episodes?.firstOrNull { it.episode == episode }

    private val listSerializer = ListSerializer(DownloadSerializer.instance as KSerializer<Download>)

    /** MainActivity's start: the saved list read back, if there is one. */
    fun loadDownloads() {
        if (listFile.isFile) publish(Json.decodeFromString(listSerializer, listFile.readText()))
    }

    /** The list, and its finished downloads as the sources screen looks them up (one episode each). */
    private fun publish(list: List<Download>) {
        downloadsState.value = list
        downloads.value = list.filter { it.state == DownloadStatus.DONE }.map {
            SavedDownload(it.addedAt, it.kpId, it.season, listOf(EpisodeHandle(it.episode, DownloadedTorrent(it.infoHash, it.title))))
        }
    }

    fun findById(id: String): Download? = downloadsState.value.firstOrNull { it.id == id }

    fun saveList(list: List<Download>) {
        listFile.writeText(Json.encodeToString(listSerializer, list))
        publish(list)
    }

    fun updateDownload(download: Download) = saveList(downloadsState.value.map { if (it.id == download.id) download else it })

    /** Stops the running download; its torrent leaves the session, its files stay unless told otherwise. */
    fun stopRunning(deleteFiles: Boolean) {
        val current = running ?: return
        running = null
        current.job.cancel()
        current.handle?.let { if (deleteFiles) engine.removeTorrentAndFiles(it) else engine.session().remove(it) }
    }

    /** Drops a download's torrent from the session (the caller deletes its files and entry). */
    fun removeDownload(id: String) {
        val download = findById(id) ?: return
        download.infoHash?.let { hash -> engine.streamsByHash[hash]?.let { engine.session().remove(it) } }
    }

    /** The download's own folder goes: its file and what else of the torrent was written there. */
    fun deleteFiles(download: Download) {
        File(download.dir).deleteRecursively()
    }

    /** Documents left to delete are tried again; those gone leave the entry. */
    fun checkFiles(download: Download): Download {
        if (download.cleanupUris.isEmpty()) return download
        val left = download.cleanupUris.filter { !storage.delete(it) }
        return if (left.size == download.cleanupUris.size) download else download.copy(cleanupUris = left)
    }

    /** Starts the first queued download when nothing runs. */
    fun refresh() {
        if (running != null || pending != null) return
        downloadsState.value.firstOrNull { it.state == DownloadStatus.QUEUED }?.let { resume(it) }
    }

    /** Runs a download: its episode's file is fetched into its folder until the torrent is finished. */
    fun resume(download: Download) {
        val job = scope.launch(start = kotlinx.coroutines.CoroutineStart.LAZY) {
            var current = download.copy(state = DownloadStatus.ACTIVE, error = null)
            val self = running
            try {
                mutex.withLock { updateDownload(current) }
                val params = AddTorrentParams.parseMagnetUri(download.magnet)
                params.savePath(download.dir)
                val handle = engine.addTorrent(params)
                self?.handle = handle
                val info = engine.fetchTorrentInfo(handle, object : ActionHandler {
                    override fun invoke(p1: Any?): Any? = Unit
                })
                val files = info.files()
                val all = (0 until files.numFiles()).filter { !files.padFileAt(it) }.map { MediaFile(it, files.fileSize(it), files.filePath(it)) }
                // An episode's download takes that episode's file only (the matcher falls back to the first video)
                val file = EpisodeFileMatcher.selectBestMatch(ArrayList(all), download.season, download.episode)
                    ?.takeIf { download.episode == null || EpisodeFileMatcher.parseEpisode(it.path, download.season) == download.episode }
                    ?: throw NoPlayableFileException()
                handle.prioritizeFiles(Array(files.numFiles()) { if (it == file.index) Priority.NORMAL else Priority.IGNORE })
                current = current.copy(files = listOf(CacheEntry(file.name, file.size)), wanted = file.size)
                while (true) {
                    val done = handle.fileProgress().getOrElse(file.index) { 0L }
                    speed.value = DownloadSpeed(download.id, handle.status().downloadPayloadRate().toLong())
                    val finished = done >= file.size
                    current = current.copy(done = done, state = DownloadStatus.ACTIVE)
                    if (finished) {
                        current = export(current)
                        mutex.withLock { updateDownload(current) }
                        break
                    }
                    mutex.withLock { updateDownload(current) }
                    delay(200)
                }
                engine.session().remove(handle)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                self?.handle?.let { engine.session().remove(it) }
                // in the player's words (a peer timeout, no video of the episode)
                val error = if (e is java.io.IOException) VideoPlayer.describeError(e) else e.message ?: e.toString()
                mutex.withLock { updateDownload(current.copy(state = DownloadStatus.FAILED, error = error)) }
            } finally {
                if (running === self) running = null
            }
            // a verified save's own copy goes, then the next download starts
            PartialFileCleaner().cleanupAll(this@DownloadManager, downloadsState.value)
        }
        running = RunningDownload(download.id, job)
        job.start()
    }

    /** «Выбрать другую папку…» on a failed save: the folder picked is kept for the download and the save runs there again. */
    fun saveAgain(id: String, folder: android.net.Uri) = scope.launch {
        val refused = runCatching { storage.takePermission(folder) }.exceptionOrNull()
        val download = mutex.withLock {
            val found = findById(id) ?: return@launch
            found.copy(exportTreeUri = folder.toString(), error = refused?.message).also { updateDownload(it) }
        }
        if (refused != null) return@launch
        val saved = export(download)
        mutex.withLock { updateDownload(saved) }
        PartialFileCleaner().cleanupAll(this@DownloadManager, downloadsState.value)
    }
}

/**
 * A finished download's file copied into the folder chosen for it (SafDocumentHelper.copyDocument),
 * the notification saying so meanwhile; the document being written is kept on the entry until then
 * (TaskContinuation kind 1, so that «Удалить» finds a copy cut off), the copy's URI by the file's
 * key. A failed copy leaves the download finished with the reason.
 */
private suspend fun DownloadManager.export(download: Download): Download {
    if (download.exportTreeUri == null) return download.copy(state = DownloadStatus.DONE)
    val saving = download.copy(exportPending = true, error = null)
    mutex.withLock { updateDownload(saving) }
    val exported = LinkedHashMap<Any?, Any?>(download.exportedUris)
    val created = Sink { uri ->
        suspendCoroutineUninterceptedOrReturn<Any?> { TaskContinuation(null, saving, this).invoke(uri, ContinuationAdapter.asContinuation(it)) }
    }
    return try {
        for (part in saving.parts) storage.copyDocument(saving, part, created, Reader { exported[part.key] = it.toString() })
        saving.copy(state = DownloadStatus.DONE, exportPending = false, exportedUris = exported)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        saving.copy(state = DownloadStatus.DONE, exportPending = false, error = e.message ?: e.toString())
    }
}

/** The names PartialFileCleaner gives a download's values: its files with their expected sizes. */
val Download.parts: List<CacheEntry> get() = files.map { it as CacheEntry }

/** Download's copy with named values (the record's Java copy takes them all with a mask). */
fun Download.copy(
    state: DownloadStatus = this.state,
    error: String? = this.error,
    files: List<*> = this.files,
    wanted: Long = this.wanted,
    done: Long = this.done,
    exportedUris: Map<*, *> = this.exportedUris,
    exportPending: Boolean = this.exportPending,
    pendingExportUri: String? = this.pendingExportUri,
    cleanupUris: List<*> = this.cleanupUris,
    exportTreeUri: String? = this.exportTreeUri,
): Download = Download.copy(this, drive, state, error, ArrayList(files), wanted, done, exportTreeUri, exportedUris, exportPending, pendingExportUri, ArrayList(cleanupUris), 2048)

/** The download storage's names: delete a document (true once it is gone) and check its size. */
fun SafDocumentHelper.delete(uri: Any?): Boolean = deleteDocument(uri.toString())

fun SafDocumentHelper.matches(uri: Any?, expectedSize: Long): Boolean = hasEnoughSpace(uri.toString(), expectedSize)
