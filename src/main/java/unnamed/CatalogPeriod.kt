package unnamed

/** The catalogue's release period, by its stored key. */
data class CatalogPeriod(val key: String)
