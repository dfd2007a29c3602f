package unnamed

/**
 * What the player shows while a torrent streams: peers, seeds, download rate (bytes/s), the share
 * of the stream's priority pieces present, and the stream's bytes per second of playback.
 */
data class TorrentState @JvmOverloads constructor(
    @JvmField val peers: Int,
    @JvmField val seeds: Int,
    @JvmField val downloadRate: Int,
    @JvmField val progress: Float = 0f,
    @JvmField val bytesPerSecond: Long? = null,
)
