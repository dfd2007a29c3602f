package unnamed
import kotlinx.serialization.Serializable
@Serializable data class CatalogItem(val id: Long, val title: String)
@Serializable data class CatalogPage(val items: List<CatalogItem>, val page: Int, val totalPages: Int)
