package unnamed

/** A catalogue title as the library stores and shows it. */
data class MediaItem(
    val id: Long,
    val title: String,
    val type: SectionRequest,
    val year: Int? = null,
    val posterPath: String? = null,
    val posterUrl: String? = null,
    val backdropPath: String? = null,
    val rating: Double? = null,
)
