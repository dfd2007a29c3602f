package unnamed

/** What a stream probe found: the playlist's highest variant height (if any) and the time taken. */
data class FetchResult(val height: Int?, val elapsedMs: Long) {
    companion object {
        /** No link to probe: nothing found, no time taken. */
        @JvmField
        val EMPTY = FetchResult(null, 0L)
    }
}
