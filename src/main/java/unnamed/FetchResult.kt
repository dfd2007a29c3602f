package unnamed

/** What a stream probe found: the playlist's highest variant height (if any) and the time taken. */
data class FetchResult(val height: Int?, val elapsedMs: Long) {
    /** coil's SourceFetchResult, which readNetworkResult names so (not run; keeps nothing). */
    constructor(source: Any, mimeType: String?, origin: DataOrigin) : this(null, 0L)

    companion object {
        /** No link to probe: nothing found, no time taken. */
        @JvmField
        val EMPTY = FetchResult(null, 0L)
    }
}
