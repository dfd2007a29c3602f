// Stand-in for androidx.compose.foundation.gestures.FlingBehavior as the scroll logic calls it (renamed
// NestedScrollSource): performFling gives the velocity left over.
package unnamed

interface NestedScrollSource {
    suspend fun performFling(velocity: Long): Long
}

/** A fling behaviour whose fling has side effects of its own, so a post-fling skips it. */
interface SideEffectScrollSource : NestedScrollSource
