package unnamed

/** A catalogue filter: the values to include and the values to leave out. */
data class FilterSelection<T>(val include: Set<T>, val exclude: Set<T>)
