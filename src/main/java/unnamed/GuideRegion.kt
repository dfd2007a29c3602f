package unnamed

import java.time.LocalDate

/** The region a TV guide is fetched for, and the day. */
data class GuideRegion(val country: String, val provider: String, val date: LocalDate) {
    companion object {
        /** How a stored TV region setting names its country and provider is not in the tree. */
        @JvmStatic
        fun from(tvRegion: String?): GuideRegion =
            throw UnsupportedOperationException("the TV region's form is not in the tree")
    }
}
