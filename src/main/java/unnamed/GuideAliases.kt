package unnamed

// TvGuideRepository's names for the /v1 API's TV bodies (ApiModels.kt).
typealias StreamListResponse = TvChannels
typealias GuideFile = TvGuideDay
typealias ChannelSchedule = TvSchedule
typealias GuideUpdated = TvGuideDayResult.Changed
typealias ChannelKey = TvFeedKey
