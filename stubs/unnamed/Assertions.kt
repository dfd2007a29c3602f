// Stand-in for kotlin's error()/check failure under the renamed name Assertions.illegalState.
package unnamed

object Assertions {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
