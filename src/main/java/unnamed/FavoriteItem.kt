package unnamed

/** A row of the favorites table. */
data class FavoriteItem(
    val kpId: Long,
    val title: String,
    val isSeries: Boolean,
    val year: Int?,
    val posterUrl: String?,
    val ratingKp: Double?,
    val addedAt: Long,
)

/** The name the repository builds favorites rows under. */
typealias FavoriteEntity = FavoriteItem
