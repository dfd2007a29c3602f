package unnamed

/**
 * A source of a channel; a token marks one whose stream needs it. A studio's page for
 * StreamResolver: its address and referer, the player page that gives the session token, the
 * pattern of the stream link, and the try-URL patterns followed page by page when useTryUrls is set.
 */
data class MovieInfo(
    val token: String?,
    val url: String = "",
    val referer: String? = null,
    val playerPageUrl: String? = null,
    val streamPattern: String = "",
    val tryUrls: List<String> = emptyList(),
    val useTryUrls: Boolean = false,
)
