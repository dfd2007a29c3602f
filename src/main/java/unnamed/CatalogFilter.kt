package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

/** Genres or countries picked to include and exclude in a filtered catalogue request. */
data class FilterSelection(val include: List<String> = emptyList(), val exclude: List<String> = emptyList()) {
    /**
     * A single included value goes as key; otherwise the lists go as includeKey and excludeKey,
     * comma-separated. Empty lists send nothing.
     */
    fun appendTo(builder: HttpRequestBuilder, key: String, includeKey: String, excludeKey: String) {
        if (include.size == 1 && exclude.isEmpty()) {
            builder.parameter(key, include[0])
            return
        }
        if (include.isNotEmpty()) builder.parameter(includeKey, include.joinToString(","))
        if (exclude.isNotEmpty()) builder.parameter(excludeKey, exclude.joinToString(","))
    }
}

/** Sort order of a filtered catalogue request; value is what the server takes. */
enum class CatalogOrder(val value: String) { POPULAR("popular"), RATING("rating"), NEWEST("newest") }

/** One filtered catalogue request: what ApiClient.fetchFilteredCatalogPage sends. */
data class CatalogFilter(
    val genres: FilterSelection = FilterSelection(),
    val countries: FilterSelection = FilterSelection(),
    val yearFrom: Int? = null,
    val yearTo: Int? = null,
    val order: CatalogOrder = CatalogOrder.POPULAR,
    val released: Boolean = false,
    val network: String? = null,
    val kind: String? = null,
)
