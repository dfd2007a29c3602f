package unnamed

/** The catalogue filter defaults as lists, as the filter screen edits them. */
data class CatalogFilters(
    val includeGenres: List<Int>,
    val excludeGenres: List<Int>,
    val includeCountries: List<String>,
    val excludeCountries: List<String>,
    val order: String,
    val period: String,
    val releasedOnly: Boolean,
)
