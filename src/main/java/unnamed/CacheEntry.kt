package unnamed

import kotlinx.serialization.Serializable

/** One file of a download, by its path inside the download's folder. */
@Serializable
data class CacheEntry(@JvmField val relativePath: String)
