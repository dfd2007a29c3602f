// Stand-in for compose-foundation's LazyListState.scrollToItem as the renamed holders call it
// (IndexScroller.scrollToIndex).
package unnamed

interface IndexScroller {
    suspend fun scrollToIndex(index: Int)
}
