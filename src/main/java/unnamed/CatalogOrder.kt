package unnamed

/** The catalogue's sort order, by its stored key. */
data class CatalogOrder(val key: String)
