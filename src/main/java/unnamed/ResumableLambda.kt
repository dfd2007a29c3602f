package unnamed

import kotlin.math.max

// kind 0-2 pick the scroll target held in source; any other kind moves the paged list
// to the item before position, but only when position is not negative.
internal suspend fun resumableLambda(kind: Byte, source: Any?, position: Int) {
    val i = kind.toInt()
    when {
        i == 0 -> {
            val model = source as ListScreenModel
            model.listState.scrollToIndex(position)
        }
        i == 1 -> {
            val sequenceKt = source as SequenceKt
            sequenceKt.awaitLayout()
            val target = sequenceKt.offsetFor(position)
            sequenceKt.snapTo(target, 0.0f, true)
        }
        i == 2 -> {
            val queryParams = source as PagerScroll
            val state = queryParams.state
            val animation = queryParams.animation
            // Scrolls relative to the pager's current index. For example, position 7 with current
            // index 4 scrolls forward by 3 items.
            scrollByItems(state, position - state.pager.currentIndex(), animation)
        }
        position >= 0 -> {
            // max keeps position 0 at index 0 instead of -1.
            PagedList.moveTo(source as PagedList, max(position - 1, 0))
        }
    }
}
