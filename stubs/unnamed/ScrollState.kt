// Stand-in for androidx.compose.foundation.gestures.ScrollableState as the scroll logic calls it
// (renamed ScrollState).
package unnamed

interface ScrollState {
    val isScrollInProgress: Boolean
    val isAnimating: Boolean

    fun dispatchRawDelta(delta: Float): Float

    suspend fun mutate(priority: MutatePriority, block: suspend ScrollVelocity.() -> Unit)
}
