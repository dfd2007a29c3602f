package unnamed

/** Which TV channels count as restricted. */
object ChannelFilters {
    /** The rule is not in the tree. */
    @JvmStatic
    fun isRestricted(item: TvChannel): Boolean =
        throw UnsupportedOperationException("the restricted-channel rule is not in the tree")
}
