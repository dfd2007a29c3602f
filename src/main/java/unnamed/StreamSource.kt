package unnamed

/** A channel's stream address, with the headers to send and its type (null: HLS). */
data class StreamSource(val url: String, val headers: Map<String, String> = emptyMap(), val mimeType: String? = null)
