package unnamed

/** A file of a torrent as the episode matcher sees it: its index, size and path. */
class MediaFile(@JvmField val index: Int, @JvmField val size: Long, @JvmField val name: String) {
    @JvmField val path: String = name
}

/** Hands on each stream the resolver opens. */
fun interface StreamEmitter {
    fun emit(stream: TorrentFileStream)
}
