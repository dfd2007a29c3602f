// Stand-in for the obfuscated compose-foundation file class mn2: x is bringIntoView(node, bounds),
// handing on to the handler.
package unnamed

object mn2 {
    /** roundToInt. */
    @JvmStatic
    fun V(value: Float): Int = java.lang.Math.round(value)

    /** drawWithContent: nothing is drawn here. */
    @JvmStatic
    fun E(modifier: at2, draw: gh1): at2 = modifier

    @JvmStatic
    suspend fun x(handler: hs, bounds: () -> tr3?) = handler.bringIntoView(bounds)

    /** Also kotlin's listOf(vararg) under the same obfuscated name (FormatHelper kind 28). */
    @JvmStatic
    fun J(items: Array<Any?>): List<Any?> = items.asList()
}
