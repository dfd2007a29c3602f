package unnamed

/** A channel's schedule cache key: the channel and the region it was fetched for. */
data class ScheduleKey(val channel: ChannelKey, val region: GuideRegion)
