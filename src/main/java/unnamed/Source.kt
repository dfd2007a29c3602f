package unnamed

import kotlinx.serialization.Serializable

/** A source that an addon offers: its links, or the info hash of a torrent. */
@Serializable
data class Source(val links: List<StreamLink> = emptyList(), val infoHash: String? = null)
