// Type-only stand-ins for the Compose font loading merged into SafDocumentHelper.createTypeface
// (nothing running reaches it; FontLoader.load throws): FontRequest (a resource font with its
// variation settings), PaintHolder, FontVariations (joinToString), FontCallback.
package unnamed

import android.graphics.Paint

class FontVariationList(@JvmField val settings: List<Any?>)

class FontRequest(@JvmField val variationSettings: FontVariationList)

object PaintHolder {
    @JvmField
    val threadPaint = ThreadLocal<Paint>()
}

/** A variation setting as "'tag' value". */
class FontCallback(@JvmField val density: Any?) : (Any?) -> CharSequence {
    override fun invoke(setting: Any?): CharSequence = setting.toString()
}

object FontVariations {
    @JvmStatic
    fun join(items: List<Any?>, separator: CharSequence?, transform: (Any?) -> CharSequence, mask: Int): String =
        items.joinToString(separator ?: ", ", transform = transform)
}
