// Stand-in for the obfuscated compose-foundation file class mn2: x is bringIntoView(node, bounds),
// handing on to the handler.
package unnamed

object mn2 {
    @JvmStatic
    suspend fun x(handler: hs, bounds: () -> tr3?) = handler.bringIntoView(bounds)
}
