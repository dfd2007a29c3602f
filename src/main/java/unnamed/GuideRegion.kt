package unnamed

import java.time.LocalDate
import java.time.ZoneId

/**
 * The region a TV guide is fetched for, and the day: timezone is the time zone the programmes are
 * asked in (the API's tz), isoCountry the broadcast region (its broadcastTz).
 */
data class GuideRegion(val timezone: String, val isoCountry: String, val date: LocalDate) {
    companion object {
        /** Every zone the TV setting offers is one of Russia's, so the broadcast region is RU. */
        private const val BROADCAST_REGION = "RU"

        /** The stored TV zone's name (none or AUTO: the device's zone), with today's date there. */
        @JvmStatic
        fun from(tvRegion: String?): GuideRegion {
            val zone = TvTimeZone.of(tvRegion).zoneId?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
            return GuideRegion(zone.id, BROADCAST_REGION, LocalDate.now(zone))
        }
    }
}
