// Stand-in for the scrollable modifier node (foundation's ScrollableNode, renamed ScrollableHolder):
// what the scroll logic and an offset step call on it.
package unnamed

interface ScrollableHolder {
    val offsetTarget: Any?
    val isAttached: Boolean

    fun requireOwner(): Any

    suspend fun updateCurrentOffset(target: Any?, offset: Long)
}
