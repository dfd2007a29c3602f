// Stand-in for the scroll step lambda of compose-foundation's semanticsScrollBy (renamed OffsetStep):
// what it is made with; its body is not in the tree, and the plain renderer has no scrolling.
package unnamed

class OffsetStep(
    @JvmField val runner: ExclusiveRunner,
    @JvmField val offset: Long,
    @JvmField val consumed: AmountHolder,
    @JvmField val completion: Continuation?,
)
