// Stand-in for the obfuscated compose-foundation file class mn2: x is bringIntoView(node, bounds),
// handing on to the handler.
package unnamed

object mn2 {
    @JvmStatic
    suspend fun x(handler: hs, bounds: () -> tr3?) = handler.bringIntoView(bounds)

    /** Also kotlin's listOf(vararg) under the same obfuscated name (FormatHelper kind 28). */
    @JvmStatic
    fun J(items: Array<Any?>): List<Any?> = items.asList()
}
