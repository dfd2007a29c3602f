// Stand-in for compose ui-text's LayoutCompat.getLineForOffset (renamed LayoutCompat.lineForOffset): the
// line of an offset on the framework Layout, the previous line for an upstream offset at a line start.
package unnamed

import android.text.Layout

object LayoutCompat {
    @JvmStatic
    fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && layout.getLineStart(line) == offset) line - 1 else line
    }
}
