package unnamed

/** A source of a channel; a token marks one whose stream needs it. */
data class MovieInfo(val token: String?)
