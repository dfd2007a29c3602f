package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A "streams" message: the sources an addon has found so far. */
@Serializable
@SerialName("streams")
class StreamsMessage(val streams: List<Source>) : AddonMessage
