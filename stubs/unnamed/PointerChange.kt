// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange (renamed PointerChange): one
// pointer's pressed state and position (x and y packed as Offset packs them) now and before.
package unnamed

class PointerChange(
    @JvmField val pressed: Boolean,
    @JvmField val position: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val previousPosition: Long,
) {
    @JvmField
    var consumed = false

    /** The change's uptime in milliseconds. */
    @JvmField
    var timestamp = 0L

    fun consume() {
        consumed = true
    }
}
