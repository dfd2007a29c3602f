package unnamed

import kotlinx.serialization.Serializable

/** One link of a source: its name, address and quality. */
@Serializable
class StreamLink(val name: String, val url: String, val quality: String? = null)
