// Stand-in for kotlin's IllegalStateException throw of a coroutine state machine (renamed
// Preconditions).
package unnamed

object Preconditions {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
