package unnamed

/** One media link of a source; url is null when the source gave none. */
data class StreamCandidate(@JvmField val url: String?)

/** The link the stream probe checks: the source's first one. */
fun findStreamCandidate(media: List<StreamCandidate>): StreamCandidate? = media.firstOrNull()
