// Stand-in for androidx.compose.ui.text.TextRange (renamed), boxed: start in the high and end in the
// low 32 bits.
package unnamed

class TextRange(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}
