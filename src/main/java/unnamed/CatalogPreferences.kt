package unnamed

/** The stored catalogue filter defaults. */
data class CatalogPreferences(
    val genres: FilterSelection<Int>,
    val countries: FilterSelection<String>,
    val order: CatalogOrder,
    val period: CatalogPeriod,
    val releasedOnly: Boolean,
)
