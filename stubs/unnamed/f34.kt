// Stand-in for androidx.compose.animation.core.SeekableTransitionState (obfuscated f34): the members
// its seekTo body calls.
package unnamed

abstract class f34 {
    @JvmField
    var x: Any? = null

    @JvmField
    var v: Long = 0L

    abstract val h: StateHolder<*>
    abstract val b: MutableState<Any?>
    abstract val w: Running

    abstract fun J()
    abstract fun O(fraction: Float)
    abstract fun R()
    abstract fun N()
    abstract suspend fun animateInitialState()

    /** Whether the transition is running (its j). */
    interface Running {
        fun j(): Boolean
    }
}
