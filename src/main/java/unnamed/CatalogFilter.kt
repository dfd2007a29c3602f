package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

/**
 * Sends a filter selection: a single included value goes as key; otherwise the sets go as
 * includeKey and excludeKey, comma-separated. Empty sets send nothing.
 */
fun FilterSelection<*>.appendTo(builder: HttpRequestBuilder, key: String, includeKey: String, excludeKey: String) {
    if (include.size == 1 && exclude.isEmpty()) {
        builder.parameter(key, include.first())
        return
    }
    if (include.isNotEmpty()) builder.parameter(includeKey, include.joinToString(","))
    if (exclude.isNotEmpty()) builder.parameter(excludeKey, exclude.joinToString(","))
}

/** One filtered catalogue request: what ApiClient.fetchFilteredCatalogPage sends. */
data class CatalogFilter(
    val genres: FilterSelection<Int> = FilterSelection(emptySet(), emptySet()),
    val countries: FilterSelection<String> = FilterSelection(emptySet(), emptySet()),
    val yearFrom: Int? = null,
    val yearTo: Int? = null,
    val order: CatalogOrder = CatalogOrder("rating_imdb"),
    val released: Boolean = false,
    val network: String? = null,
    val kind: String? = null,
)
