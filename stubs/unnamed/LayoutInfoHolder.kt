// Stand-in for the scroll logic's nested-scroll dispatcher (renamed LayoutInfoHolder): its node and
// the node's parent, which takes pre- and post-scroll.
package unnamed

interface LayoutInfoHolder {
    val node: NestedScrollNode?
}

interface NestedScrollNode {
    val parent: NestedScrollNode?

    fun preScroll(source: Int, available: Long): Long

    fun postScroll(source: Int, consumed: Long, available: Long): Long
}
