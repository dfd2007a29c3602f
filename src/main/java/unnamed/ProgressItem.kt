package unnamed

/** A library entry for the screens: the title, how far it was watched, and where. */
data class ProgressItem(
    val movie: MediaItem,
    val progress: Float?,
    val season: Int?,
    val episode: Int?,
    val position: Long,
    val duration: Long,
    val selected: Boolean,
)
