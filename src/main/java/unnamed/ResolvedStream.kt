package unnamed

/** A stream that a resolver found: the playlist URL, the headers to fetch it with, and its highest height. */
data class ResolvedStream(val url: String, val headers: Map<String, String>, val qualityLabel: Int)
