// Stand-in for the last-frame lambda of compose-foundation's UpdatableAnimationState.animateToZero
// (renamed FinalFrameStep, a merged lambda of kind 18): its body is not in the tree, so it throws if
// run.
package unnamed

class FinalFrameStep(
    @JvmField val animator: OffsetAnimator,
    @JvmField val handler: ActionHandler,
    @JvmField val kind: Byte,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) =
        throw UnsupportedOperationException("UpdatableAnimationState's last frame step is not in the tree")
}
