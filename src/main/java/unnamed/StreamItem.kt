package unnamed

/** A TV channel as the TV screens show it, with the programmes on now and next. */
data class StreamItem(
    @JvmField val id: String,
    val timeZone: String?,
    val nowTitle: TvProgramme? = null,
    val nextTitle: TvProgramme? = null,
    val mainSource: MovieInfo? = null,
    val extraSources: List<MovieInfo> = emptyList(),
    val knownSources: List<StreamSource> = emptyList(),
    val name: String = id,
) {
    /** A live channel never ends; the API gives no channel an end. */
    fun isFinished(): Boolean = false
}
