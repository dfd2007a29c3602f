// Stand-in for compose-foundation's snapping layout scroll (renamed SequenceKt): waits for layout, the
// offset of an item, and a snap to it.
package unnamed

interface SequenceKt {
    suspend fun awaitLayout()
    fun offsetFor(index: Int): Float
    suspend fun snapTo(offset: Float, velocity: Float, animate: Boolean)
}
