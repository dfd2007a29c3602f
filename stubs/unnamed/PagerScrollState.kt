// Stand-in for compose-foundation's PagerState (renamed PagerScrollState): its current page.
package unnamed

interface PagerScrollState {
    val pager: PagerPosition

    /** animateScrollBy the given number of pages. */
    suspend fun scrollByItems(items: Int, animation: Any?)
}

interface PagerPosition {
    fun currentIndex(): Int
}

suspend fun scrollByItems(state: PagerScrollState, items: Int, animation: Any?) = state.scrollByItems(items, animation)
