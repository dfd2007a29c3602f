// Stand-in for kotlin's precondition failures under the renamed name Assertions: check()/error()
// failing (illegalState, also named fail), require() failing (illegalArgument) and index checks
// failing (indexOutOfBounds), and media3's index check.
package unnamed

object Assertions {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun indexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

    /** media3's Assertions.checkIndex over [0, size). */
    @JvmStatic
    fun checkIndex(index: Int, size: Int): Int = androidx.media3.common.util.Assertions.checkIndex(index, 0, size)
    /** requireNotNull failing. */
    @JvmStatic
    fun failRequire(message: String): Nothing = throw IllegalArgumentException(message)
}
