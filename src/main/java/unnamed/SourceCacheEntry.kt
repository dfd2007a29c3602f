package unnamed

import kotlinx.serialization.Serializable

/**
 * A cached source search, stored by SourceCache: the online sources, the torrents, when it was
 * saved, and whether the search had finished; AppCoroutine label 20 reads its age.
 */
@Serializable
data class SourceCacheEntry(
    val sources: List<Source> = emptyList(),
    @Serializable(with = TorrentListSerializer::class) val torrents: List<TorrentSource> = emptyList(),
    @JvmField val savedAt: Long,
    val finished: Boolean = false,
)
