/*
 * Turns a magnet URI into a `TorrentFileStream` for one chosen file. If `engine.streamsByHash`
 * holds a valid handle for the URI's info hash, that handle is reused and a stream is opened on
 * the matched file. Otherwise it picks a storage directory, adds the torrent under a "stream"
 * subfolder, waits for metadata, matches the file, checks the size limit and free space, restricts
 * downloading to that file and registers the result in `engine.files`. Both successful paths hand
 * the stream to `emitter` before returning it.
 */
package unnamed

import com.frostwire.jlibtorrent.AddTorrentParams
import com.frostwire.jlibtorrent.FileStorage
import com.frostwire.jlibtorrent.Priority
import com.frostwire.jlibtorrent.TorrentHandle
import com.frostwire.jlibtorrent.TorrentInfo
import java.io.File

internal class TorrentStreamResolver(
    private val engine: TorrentEngine,
    private val magnetUri: String,
    private val sizeHint: Long?,
    private val collector: ActionHandler,
    private val fileIndexHint: Int?,
    private val preferredIndex: Int?,
    private val startOffset: Long?,
    private val progress: Float,
    private val emitter: StreamEmitter,
) {
    suspend operator fun invoke(): TorrentFileStream = resolve()

    private suspend fun resolve(): TorrentFileStream {
        val cfg = engine.config
        // Takes the first capture group of `HlsRegex`, lowercased, as the lookup key. When nothing
        // matches, the key is null and a new torrent is always added.
        val infoHash = TorrentEngine.HlsRegex.find(magnetUri)?.groupValues?.get(1)?.lowercase()

        val existing =
            if (infoHash != null) { engine.streamsByHash[infoHash]?.takeIf { it.isValid() } } else { null }

        // A torrent for this info hash is already running: reuse its handle
        if (existing != null) {
            val info = engine.fetchTorrentInfo(existing, collector)
            val matched = matchFile(info.files())
            val stream = engine.openStream(existing, matched.index, startOffset, progress)
            emitter.emit(stream)
            return stream
        }

        val storage = cfg.listStorageDirectories()
        // A negative hint is clamped to zero; a null hint stays null.
        val freeSpace = sizeHint?.coerceAtLeast(0L)
        // The second attempt drops the size and free-space requirements. If both attempts return
        // null, the exception reports `freeSpace`, then `sizeHint`, then 0.
        val chosen =
            cfg.pickDirectory(sizeHint, storage, freeSpace)
                ?: cfg.pickDirectory(null, storage, null)
                ?: throw NotEnoughSpaceException(freeSpace ?: sizeHint ?: 0L, 0L)
        val dir = File(chosen.path, "stream")
        dir.mkdirs()

        val params = AddTorrentParams.parseMagnetUri(magnetUri)
        params.savePath(dir.absolutePath)

        val handle = engine.addTorrent(params)

        // Any failure after the torrent is added, such as metadata, matching or the space checks,
        // removes the torrent and its files before rethrowing.
        try {
            val info = engine.fetchTorrentInfo(handle, collector)
            return buildEntry(info, handle, chosen, dir)
        } catch (e: Throwable) {
            engine.removeTorrentAndFiles(handle)
            throw e
        }
    }

    private fun matchFile(files: FileStorage): MediaFile {
        // Padding files are skipped, but the original indices are kept, so `MediaFile.index` still
        // lines up with the torrent's file indices used for priorities and progress.
        val all =
            (0 until files.numFiles()).filter { !files.padFileAt(it) }.map { idx ->
                MediaFile(
                    index = idx,
                    size = files.fileSize(idx),
                    name = files.filePath(idx),
                )
            }

        return EpisodeFileMatcher.selectBestMatch(ArrayList(all), fileIndexHint, preferredIndex)
            ?: throw NoPlayableFileException()
    }

    private fun buildEntry(
        info: TorrentInfo,
        handle: TorrentHandle,
        entry: SavePathEntry,
        savePath: File,
    ): TorrentFileStream {
        val files = info.files()
        val matched = matchFile(files)

        val totalSize = matched.size
        // Gives 0 when the progress array has no entry for the matched index.
        val bytesDownloadedSoFar = handle.fileProgress().getOrElse(matched.index) { 0L }

        val maxFileSize = entry.maxFileSize
        if (maxFileSize != null && totalSize > maxFileSize) {
            throw FileSizeLimitException(entry.name)
        }
        val fileSize = totalSize.coerceAtLeast(0L)
        // For example, a 1000-byte file with 400 bytes already downloaded needs 600 bytes, so it
        // throws if `entry.size` is below 600.
        val remainingSize = fileSize - bytesDownloadedSoFar
        val availableSpace = entry.size
        if (remainingSize > availableSpace) {
            throw NotEnoughSpaceException(fileSize, availableSpace.coerceAtLeast(0L))
        }

        // Download only the selected file
        val allowed = Array(files.numFiles()) { if (it == matched.index) Priority.NORMAL else Priority.IGNORE }
        handle.prioritizeFiles(allowed)

        val stream =
            TorrentFileStream(handle, info, matched.index, File(savePath, matched.name), startOffset, progress, entry.name, false, 16)

        // `put` returns any stream already stored under the same hash, and that stream's torrent
        // is removed so it does not keep running alongside the new one.
        engine.files.put(stream.infoHash, stream)?.removeTorrent()
        emitter.emit(stream)
        return stream
    }
}
