// Stand-in for androidx.compose.animation.core.Transition (obfuscated o15): the members seekTo calls.
package unnamed

interface o15 {
    fun r(state: Any?)
    fun o(playTimeNanos: Long)
    fun k(fraction: Float)
}
