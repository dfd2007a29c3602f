// Stand-in for compose ui-text's android TextLayout (renamed TextLayoutHolder): the framework layout and
// the horizontal positions HorizontalPositionCache reads.
package unnamed

import android.text.Layout

interface TextLayoutHolder {
    val layout: Layout

    fun lineEnd(line: Int): Int

    fun primaryHorizontal(offset: Int, upstream: Boolean): Float

    fun secondaryHorizontal(offset: Int, upstream: Boolean): Float
}
