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
) {
    /** The title a card shows. */
    val displayTitle: String get() = title

    /** An original-language title; the library keeps none, so cards describe posters by title. */
    val altTitle: String? get() = null
}
