package unnamed

import kotlinx.serialization.Serializable

/** One link of a source: its name, address and quality. */
@Serializable
class StreamLink(val name: String, val url: String, val quality: String? = null) {
    /** The height its quality names ("720p" gives 720), if any. */
    val height: Int? get() = quality?.filter(Char::isDigit)?.toIntOrNull()
}
