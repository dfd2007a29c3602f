package unnamed

/** The TV channel list last fetched for a region, with the time it was fetched. */
data class MemoryCacheEntry(val timestamp: Long, val region: GuideRegion, val guide: StreamListResponse)
