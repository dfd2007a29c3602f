/*
 * Nested-scroll connection that, when enabled and the throttler's scroll isn't already moving,
 * feeds leftover post-scroll delta along the main axis into the throttler's scrollState. It also
 * hands leftover fling velocity to the throttler's fling.
 */
package unnamed

internal class ThrottledSource(
    private val throttler: ScrollDelegate,
    var enabled: Boolean,
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        if (!enabled || throttler.scrollState.isScrollInProgress) {
            return Offset.Zero
        }
        // reverseIfNeeded runs before and after the dispatch, so the consumed amount comes back in
        // the caller's direction.
        val deltaPx = throttler.reverseIfNeeded(with(throttler) { available.a.toFloatMainAxis() })

        val consumedPx = throttler.scrollState.dispatchRawDelta(deltaPx)
        val consumedMain = throttler.reverseIfNeeded(consumedPx)
        return Offset(throttler.toPackedOffset(consumedMain))
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        var velocityConsumed = Velocity.Zero

        if (enabled) {
            if (!throttler.isDragging) {
                velocityConsumed = throttler.flingAndAwait(available.packedValue)
            }
            // Returns available minus the fling's result. While dragging no fling runs, so all of
            // available is returned.
            velocityConsumed = available - velocityConsumed
        }
        return velocityConsumed
    }
}
