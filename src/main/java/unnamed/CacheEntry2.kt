package unnamed

/**
 * A row of the history table: the title, the last watched season and episode with position and
 * duration, and two texts stored in the voice and provider columns.
 */
data class CacheEntry2(
    val id: Long,
    val title: String,
    val isSeries: Boolean,
    val year: Int?,
    val poster: String?,
    val backdrop: String?,
    val season: Int?,
    val episode: Int?,
    val position: Long,
    val duration: Long,
    val updatedAt: Long,
    val episodeTitle: String?,
    val episodeImage: String?,
)
