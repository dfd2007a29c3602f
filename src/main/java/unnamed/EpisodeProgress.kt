package unnamed

/** A row of the episodes table: the position reached in one episode of a series. */
data class EpisodeProgress(
    val kpId: Long,
    val season: Int,
    val episode: Int,
    val positionMs: Long,
    val durationMs: Long,
    val updatedAt: Long,
)
