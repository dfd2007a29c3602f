package unnamed

/** Which TV channels count as restricted: the erotic ones, hidden until adult content is on. */
object ChannelFilters {
    @JvmStatic
    fun isRestricted(item: TvChannel): Boolean = item.erotic
}
