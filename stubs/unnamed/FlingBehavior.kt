// Stand-in for androidx.compose.foundation.OverscrollEffect as the scroll logic calls it (renamed
// FlingBehavior).
package unnamed

interface FlingBehavior {
    val isInProgress: Boolean

    suspend fun applyToFling(velocity: Long, performFling: suspend (Long) -> Velocity)
}
