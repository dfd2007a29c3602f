package unnamed

import kotlinx.serialization.Serializable

/** Catalogue filter defaults: what the server suggests and the settings store keeps. */
@Serializable
data class CatalogFilters(
    val includeGenres: List<Int> = emptyList(),
    val excludeGenres: List<Int> = emptyList(),
    val includeCountries: List<String> = emptyList(),
    val excludeCountries: List<String> = emptyList(),
    val order: String,
    val period: String,
    val releasedOnly: Boolean = false,
)
