// Stand-in for compose's internal throwIllegalStateException (renamed InlineChecks).
package unnamed

object InlineChecks {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
