// Stand-in for compose-foundation's lazy grid/list scroll to an item (renamed PagedList.moveTo).
package unnamed

interface PagedList {
    suspend fun moveTo(index: Int)

    companion object {
        @JvmStatic
        suspend fun moveTo(list: PagedList, index: Int) = list.moveTo(index)
    }
}
