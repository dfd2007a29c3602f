package unnamed

/** A channel's stream address. */
data class StreamSource(val url: String)
