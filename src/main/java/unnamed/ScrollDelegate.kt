/*
 * Routes scroll deltas and flings for a scrollable along one axis through nested scrolling. In
 * dispatchScroll the parent pre-consumes first, the rest goes to the scroll scope, and whatever is
 * left is offered to the parent's postScroll. A fling runs through onPostFling, which may hand it
 * to flingBehavior, and then flingAndAwait, which runs inside scrollState.mutate so that
 * nestedScrollState holds the active scope. Offsets are Longs that pack two Float bit patterns,
 * and reverseScrolling flips the sign both on the way in and on the way out.
 */
package unnamed

import android.view.ViewTreeObserver
import java.lang.reflect.Method
import kotlin.math.PI
import kotlin.math.atan2

internal class ScrollDelegate(
        var scrollState: ScrollableState,
        var flingBehavior: FlingBehavior?,
        var scrollSource: NestedScrollSource,
        var orientation: Orientation,
        var reverseScrolling: Boolean,
        var layoutInfoHolder: LayoutInfoHolder,
        val scrollableHolder: ScrollableHolder,
        val scrollConfig: ScrollConfig
) {

    /**
     * Set to true only while the mutate block in flingAndAwait runs. The finally block clears it
     * even on cancellation or an exception.
     */
    var isDragging = false
    @JvmField var phase: Byte = 1

    /**
     * Replaced by the mutate receiver each time runWithDispatcher runs, and DefaultScrollVelocity
     * until the first run.
     */
    @JvmField var nestedScrollState: ScrollVelocity = DefaultScrollVelocity
    val connection = NestedScrollConnection(this)
    val scrollScope = DispatchLambda(this, 27)

    /**
     * The block replaces availableVelocity with whatever performFling returns, and that leftover
     * is what gets reported back as the Velocity.
     */
    suspend fun flingAndAwait(velocity: Long): Velocity {
        var availableVelocity = velocity
        isDragging = true
        try {
            runWithDispatcher(MutatePriority.Default) {
                availableVelocity = scrollSource.performFling(availableVelocity)
            }
        } finally {
            isDragging = false
        }
        return Velocity(availableVelocity)
    }

    /**
     * True while the state is scrolling or animating, or while flingBehavior reports a fling in
     * progress. onPostFling uses this to decide whether to route the fling through flingBehavior.
     */
    fun canConsumeFling(): Boolean = scrollState.isScrollInProgress
            || scrollState.isAnimating
            || (flingBehavior?.isInProgress == true)

    suspend fun onPostFling(
            velocity: Long,
            skipSideEffect: Boolean
    ) {
        // With skipSideEffect set, a SideEffectScrollSource gets no fling at all.
        if (skipSideEffect && scrollSource is SideEffectScrollSource) {
            return
        }

        // Keep only the velocity component along the scroll axis.
        val axisVelocity = Velocity.copy(velocity, 0f, 0f, if (orientation == Orientation.Horizontal) 1 else 2)
        val performFling: suspend (Long) -> Velocity = { available -> flingAndAwait(available) }
        val overscroll = flingBehavior
        // When a flingBehavior exists and something is already moving, applyToFling wraps the
        // fling and calls performFling itself. Otherwise the axis velocity is flung directly.
        if (overscroll != null && canConsumeFling()) {
            overscroll.applyToFling(axisVelocity, performFling)
        } else {
            performFling(axisVelocity)
        }
    }

    /**
     * The result is the sum of three parts: the parent's pre-consumption, what the scroll used and
     * the parent's post-consumption. For example, with a vertical delta of 10 and the parent
     * pre-consuming 4, 6 goes to scrollBy. If all 6 are used, postScroll gets a leftover of 0.
     */
    fun dispatchScroll(scope: ScrollVelocity, available: Long, source: Int): Long {
        val preConsumed = layoutInfoHolder.node?.parent
                ?.preScroll(source, available) ?: 0L
        val remaining = Offset.minus(available, preConsumed)
        val axisDelta = if (orientation == Orientation.Horizontal) Offset.copy(remaining, 0f, 1) else Offset.copy(remaining, 0f, 2)

        // The delta is reversed before scrollBy and the consumed amount is reversed back. With
        // reverseScrolling on, a delta of 5 therefore scrolls by -5 and reports 5 as consumed.
        val consumedByScroll = reverseOffset(toPackedOffset(scope.scrollBy(reverseOffset(axisDelta).toFloatMainAxis())))
        if (scrollableHolder.isAttached) {
            // This cast assumes the owner is always an OwnerView.
            val observer: ViewTreeObserver = (scrollableHolder.requireOwner() as OwnerView).viewTreeObserver
            try {
                // Notifies the view's scroll listeners through the hidden dispatch method, cached after the first lookup.
                var method: Method? = OwnerView.scrollChangedMethod
                if (method == null) {
                    method = observer.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    method.isAccessible = true
                    OwnerView.scrollChangedMethod = method
                }
                // Any exception from the lookup or from invoke is swallowed, so the scroll still
                // reaches postScroll.
                method.invoke(observer)
            } catch (ignored: Exception) {
            }
        }

        // Only the part the scroll did not use goes to postScroll.
        val deltaRemaining = Offset.minus(remaining, consumedByScroll)
        val postConsumed = layoutInfoHolder.node?.parent
                ?.postScroll(source, consumedByScroll, deltaRemaining)
                ?: 0L
        return Offset.plus(Offset.plus(preConsumed, consumedByScroll), postConsumed)
    }

    fun reverseIfNeeded(f: Float): Float {
        return if (reverseScrolling) f * -1f else f
    }

    fun reverseOffset(l: Long): Long {
        return if (reverseScrolling) {
            Offset.times(-1f, l)
        } else {
            l
        }
    }

    suspend fun runWithDispatcher(priority: MutatePriority, block: suspend NestedScrollConnection.() -> Unit) {
        scrollState.mutate(priority) {
            // It is assigned before the block runs, so code reached through connection sees the
            // current mutate scope.
            nestedScrollState = this
            block.invoke(connection)
        }
    }

    /**
     * For Horizontal this takes the Float in the high 32 bits, and for any other orientation the
     * one in the low 32 bits.
     */
    fun Long.toFloatMainAxis(): Float {
        val value = if (orientation == Orientation.Horizontal) {
            this.shr(32)
        } else {
            this and 0xFFFFFFFFL
        }

        return value
            .toInt()
            .let { Float.fromBits(it) }
    }

    // Packs the value into the x (high 32 bits) or y (low 32 bits) half depending on the orientation.
    fun toPackedOffset(f: Float): Long {
        // Zero returns early. Packing 0f in either half would also give 0L, since its raw bits are
        // zero.
        when (f) {
            0f -> return 0L
        }

        return if (orientation == Orientation.Horizontal) {
            val o1 = (f.toRawBits().toLong() shl 32)
            val o2 = 0f.toRawBits().toLong() and 0xFFFFFFFFL
            o1 or o2
        } else {
            val o1 = (0f.toRawBits().toLong() shl 32)
            val o2 = f.toRawBits().toLong() and 0xFFFFFFFFL
            o1 or o2
        }
    }

    /**
     * atan2(|low half|, |high half|) >= PI/4 means the low half is at least as large as the high
     * half. For example, low 3 and high 1 give about 1.25, which is above 0.785, so the low half
     * is returned when Vertical and 0f otherwise. When the high half is larger, it is returned
     * only for Horizontal.
     */
    fun selectAxisComponent(velocity: Long): Float {
        val vX = velocity and 0xFFFFFFFFL
        val vY = velocity shr 32
        val axis =
            atan2(
                Math.abs(Float.fromBits(vX.toInt())),
                Math.abs(Float.fromBits(vY.toInt()))
            )
        return if (axis >= PI / 4) {
            if (orientation == Orientation.Vertical) {
                vX.toInt().let { Float.fromBits(it) }
            } else {
                0f
            }
        } else {
            if (orientation == Orientation.Horizontal) {
                vY.toInt().let { Float.fromBits(it) }
            } else {
                0f
            }
        }
    }

}
