// Stand-in for a lazy list's semantics scroll holder (renamed ListScreenModel): its list state.
package unnamed

interface ListScreenModel {
    val listState: IndexScroller
}
