// Stand-in for androidx.compose.foundation.gestures.ScrollableState as the scroll logic calls it. (The
// first commit's ScrollDelegate names it ScrollState, which other files use for the text field's
// TextFieldScrollerPosition.)
package unnamed

interface ScrollableState {
    val isScrollInProgress: Boolean
    val isAnimating: Boolean

    fun dispatchRawDelta(delta: Float): Float

    suspend fun mutate(priority: MutatePriority, block: suspend ScrollVelocity.() -> Unit)
}
