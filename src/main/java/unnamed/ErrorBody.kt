package unnamed

import kotlinx.serialization.Serializable

/** The body of an addon stream's "error" event. */
@Serializable
class ErrorBody(val message: String)
