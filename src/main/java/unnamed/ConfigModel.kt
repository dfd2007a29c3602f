package unnamed

import kotlinx.serialization.Serializable

/** The TV guide as cached in its file: the region it is for, its ETag and when it was fetched. */
@Serializable
data class ConfigModel(val regionKey: String, val etag: String?, val fetchedAt: Long, val guide: TvGuideDay)
