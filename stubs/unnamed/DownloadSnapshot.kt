// Stand-in for kotlin.Pair under the renamed DownloadSnapshot. The parameter names are the ones
// that FileLoaderCoroutine's call gives (a read's state and whether the lock was held).
package unnamed

class DownloadSnapshot(payload: Any?, isPlaying: Any?) {
    @JvmField val first: Any? = payload
    @JvmField val second: Any? = isPlaying
    /** first and second under the minified names a and b. */
    @JvmField val a: Any? = payload
    @JvmField val b: Any? = isPlaying

    // Equal to the kotlin.Pair of the same two values, so it finds a Pair key in a map.
    override fun equals(other: Any?) = other is Pair<*, *> && other.first == first && other.second == second ||
        other is DownloadSnapshot && other.first == first && other.second == second
    override fun hashCode() = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
}
