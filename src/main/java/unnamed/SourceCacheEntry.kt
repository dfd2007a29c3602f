package unnamed

import kotlinx.serialization.Serializable

/** A cached source search, stored by SourceCache; AppCoroutine label 20 reads its age. */
@Serializable
data class SourceCacheEntry(@JvmField val savedAt: Long)
