package unnamed

/** A channel's resolved stream, with the time it was stored. */
data class ChannelCacheEntry(val timestamp: Long, val info: StreamSource)
