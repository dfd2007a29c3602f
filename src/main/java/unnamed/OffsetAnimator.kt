/*
 * Drives currentValue toward zero on the coroutine context's frame clock, calling the listener
 * after each frame. animateToZero runs ScaledFrameStep frames, each given this animator, until
 * currentValue's magnitude falls below 0.01, using the context's optional duration scale (1 when
 * absent). isAnimating rejects overlapping runs, and the finally block resets lastFrameTime,
 * target and isAnimating even when the coroutine is cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class OffsetAnimator(
    factory: AnimationFactory
) {
    val valueState: AnimationState<Float> = factory.create(AnimationConverters.FLOAT)

    var target: AnimatedFloat = NO_OFFSET
    var lastFrameTime = Long.MIN_VALUE
    var isAnimating = false
    var currentValue = 0f

    companion object {
        val NO_OFFSET = AnimatedFloat(0f)
    }

    suspend fun animateToZero(handler: ActionHandler, listener: StepListener) {
        if (isAnimating) {
            InlineChecks.throwIllegalState("animateToZero called while previous animation is running")
        }

        var scale = 1f
        val durationScale = coroutineContext[ContextKeys.DURATION_SCALE] as DurationScale?
        if (durationScale != null) {
            scale = durationScale.scaleFactor()
        }
        isAnimating = true

        try {
            while (true) {
                if (Math.abs(currentValue) < 0.01f) break
                FrameClocks.clockOf(coroutineContext).withFrame(ScaledFrameStep(this, scale, handler))
                listener.onStep()

                // A zero duration scale means only one step is taken
                if (scale == 0f) break
            }

            // Reached after the 0.01 threshold or after one zero-scale step; an exact zero skips
            // the final frame.
            if (Math.abs(currentValue) != 0f) {
                FrameClocks.clockOf(coroutineContext).withFrame(FinalFrameStep(this, handler, 18.toByte()))
                listener.onStep()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            target = NO_OFFSET
            isAnimating = false
        }
    }
}
