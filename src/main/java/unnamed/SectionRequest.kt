package unnamed

/** The catalogue section a request is for. */
enum class SectionRequest { MOVIE, SERIES }
