// Stand-in for androidx.compose.ui.input.pointer.PointerEvent (renamed PointerState): the changes of one
// event.
package unnamed

class PointerState(@JvmField val changes: List<PointerChange>)
