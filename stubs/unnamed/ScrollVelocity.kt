// Stand-in for androidx.compose.foundation.gestures.ScrollScope (renamed ScrollVelocity): scrollBy gives
// what it consumed.
package unnamed

interface ScrollVelocity {
    fun scrollBy(delta: Float): Float
}

/** The scope before any scroll runs: consumes nothing (compose's NoOpScrollScope). */
object DefaultScrollVelocity : ScrollVelocity {
    override fun scrollBy(delta: Float): Float = 0f
}
