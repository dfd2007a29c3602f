package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.SystemClock
import com.frostwire.jlibtorrent.AddTorrentParams
import com.frostwire.jlibtorrent.SessionManager
import com.frostwire.jlibtorrent.SettingsPack
import com.frostwire.jlibtorrent.TorrentHandle
import com.frostwire.jlibtorrent.TorrentInfo
import com.frostwire.jlibtorrent.swig.error_code
import kotlinx.coroutines.delay
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's torrent engine: one libtorrent session (started on first use), the running torrents by info hash, and the open streams that TorrentDataSource serves as
 * torrent://<infohash>/<fileIndex>.
 */
class TorrentEngine(context: Context, @JvmField val config: StorageVolumeProvider) {
    @JvmField val lowRamDevice: Boolean = context.getSystemService(ActivityManager::class.java)?.isLowRamDevice ?: false

    /** Open streams by info hash (the data source looks them up by the URI's host). */
    @JvmField val streams = ConcurrentHashMap<String, TorrentFileStream>()

    /** The resolver's name for [streams]. */
    val files: MutableMap<String, TorrentFileStream> get() = streams

    /** Running torrents by info hash. */
    @JvmField val streamsByHash = ConcurrentHashMap<String, TorrentHandle>()

    /** Whether peers may download from this device, LAN peers included. */
    @JvmField @Volatile var uploadEnabled = false

    private var manager: SessionManager? = null

    /** The session, started on first use by TorrentSessionTask kind 19 (settings, alert logger, the LAN peer-class check). */
    @Synchronized
    fun session(): SessionManager = manager ?: (TorrentSessionTask(1, this, TorrentEngine::class.java, "createSession", "createSession(Z)Ljava/lang/Object;", 0, 19).invoke(uploadEnabled) as SessionManager).also { manager = it }

    /** Upload is off by a 1 byte/s limit (libtorrent reads 0 as no limit). */
    fun buildSettings(uploadEnabled: Boolean): SettingsPack = SettingsPack().uploadRateLimit(if (uploadEnabled) 0 else 1)

    fun verifySettings(manager: SessionManager, uploadEnabled: Boolean) {
        check(manager.settings().uploadRateLimit() == (if (uploadEnabled) 0 else 1)) { "libtorrent upload limit was not applied" }
    }

    /** Streams of an earlier session are not resumed: their folders are emptied. */
    fun clearStreamFiles() {
        for (entry in config.listStorageDirectories()) File((entry as SavePathEntry).dir, "stream").deleteRecursively()
    }

    fun addTorrent(params: AddTorrentParams): TorrentHandle {
        val error = error_code()
        val handle = TorrentHandle(session().swig().add_torrent(params.swig(), error))
        if (error.value() != 0 || !handle.isValid) throw IOException("libtorrent: " + error.message())
        handle.resume()
        streamsByHash[handle.infoHash().toHex()] = handle
        return handle
    }

    /** Waits for a magnet's metadata, handing [collector] the torrent's state meanwhile; a minute without a peer ends it (PeerTimeoutException). */
    suspend fun fetchTorrentInfo(handle: TorrentHandle, collector: ActionHandler): TorrentInfo {
        var lastPeer = SystemClock.elapsedRealtime()
        while (true) {
            handle.torrentFile()?.let { return it }
            if (!handle.isValid) throw IOException("Торрент остановлен")
            val status = handle.status()
            collector.invoke(TorrentState(status.numPeers(), status.numSeeds(), status.downloadPayloadRate()))
            if (status.numPeers() > 0) lastPeer = SystemClock.elapsedRealtime()
            if (SystemClock.elapsedRealtime() - lastPeer >= PEER_TIMEOUT_MS) throw PeerTimeoutException()
            delay(200)
        }
    }

    /** A stream of one file of a running torrent, from [startFraction] of it. */
    fun openStream(handle: TorrentHandle, fileIndex: Int, startOffset: Long?, startFraction: Float): TorrentFileStream {
        val info = handle.torrentFile() ?: throw IOException("Торрент без метаданных")
        val path = info.files().filePath(fileIndex)
        val stream = TorrentFileStream(handle, info, fileIndex, File(handle.savePath(), path), startOffset, startFraction, path, false, 16)
        streams.put(stream.infoHash, stream)?.takeIf { it !== stream }?.close()
        return stream
    }

    fun removeTorrentAndFiles(handle: TorrentHandle) {
        val info = handle.torrentFile()
        manager?.remove(handle)
        streamsByHash.remove(handle.infoHash().toHex(), handle)
        streams.remove(handle.infoHash().toHex())?.close()
        if (info != null) {
            for (i in 0 until info.files().numFiles()) File(handle.savePath(), info.files().filePath(i)).delete()
        }
    }

    companion object {
        /** A magnet's hex info hash (group 1). */
        @JvmField val HlsRegex = Regex("(?i)urn:btih:([0-9a-f]{40})")

        /** How long a torrent waits for its first peer. */
        const val PEER_TIMEOUT_MS = 60_000L
    }
}

/**
 * A stream replaced by a new torrent for its hash: the resolver only adds a torrent when none runs
 * for the hash, so its handle is gone already and closing it is what is left.
 */
fun TorrentFileStream.removeTorrent() = close()
