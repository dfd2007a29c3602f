package unnamed

import android.content.Context
import com.frostwire.jlibtorrent.AddTorrentParams
import com.frostwire.jlibtorrent.Priority
import com.frostwire.jlibtorrent.TorrentHandle
import java.io.File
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

    fun deleteFiles(download: Download) {
        for (entry in download.files) download.resolveFile(entry as CacheEntry).delete()
        File(download.dir).takeIf { it.isDirectory && it.list().isNullOrEmpty() }?.delete()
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
                val file = EpisodeFileMatcher.selectBestMatch(ArrayList(all), download.season, download.episode) ?: throw NoPlayableFileException()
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
                mutex.withLock { updateDownload(current.copy(state = DownloadStatus.FAILED, error = e.message ?: e.toString())) }
            } finally {
                if (running === self) running = null
            }
            mutex.withLock { refresh() }
        }
        running = RunningDownload(download.id, job)
        job.start()
    }
}

/**
 * A finished download's file copied into the folder chosen for it (SafDocumentHelper.copyDocument),
 * the notification saying so meanwhile; the copy's URI is kept by the file's key. A failed copy
 * leaves the download finished with the reason.
 */
private suspend fun DownloadManager.export(download: Download): Download {
    if (download.exportTreeUri == null) return download.copy(state = DownloadStatus.DONE)
    val saving = download.copy(exportPending = true)
    mutex.withLock { updateDownload(saving) }
    val exported = LinkedHashMap<Any?, Any?>(download.exportedUris)
    return try {
        for (part in saving.parts) storage.copyDocument(saving, part, Sink { }, Reader { exported[part.key] = it.toString() })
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
): Download = Download.copy(this, drive, state, error, ArrayList(files), wanted, done, exportTreeUri, exportedUris, exportPending, pendingExportUri, ArrayList(cleanupUris), 2048 or 524288)

/** The download storage's names: delete a document (true once it is gone) and check its size. */
fun SafDocumentHelper.delete(uri: Any?): Boolean = deleteDocument(uri.toString())

fun SafDocumentHelper.matches(uri: Any?, expectedSize: Long): Boolean = hasEnoughSpace(uri.toString(), expectedSize)
