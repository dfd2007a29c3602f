// Stand-in for the frame lambda of compose-foundation's UpdatableAnimationState.animateToZero (renamed
// ScaledFrameStep): what it is made with; its body is not in the tree, so it throws if run.
package unnamed

class ScaledFrameStep(
    @JvmField val animator: OffsetAnimator,
    @JvmField val scale: Float,
    @JvmField val handler: ActionHandler,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) =
        throw UnsupportedOperationException("UpdatableAnimationState's frame step is not in the tree")
}
