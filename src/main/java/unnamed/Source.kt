package unnamed

import kotlinx.serialization.Serializable

/**
 * A source that an addon or the server offers: its links, or the info hash of a torrent; for the
 * sources screen also its id, provider, title (the dub's name), voice, audio languages, the row it
 * was found through (origin) and its rank (lower plays first).
 */
@Serializable
data class Source(
    val links: List<StreamLink> = emptyList(),
    val infoHash: String? = null,
    val id: String = "",
    val providerId: String = "",
    val title: String = "",
    val voice: String? = null,
    val languages: List<String> = emptyList(),
    val origin: SourceOrigin? = null,
    val priority: Int = 0,
)

/** The row a source was found through. */
@Serializable
data class SourceOrigin(val id: String)
