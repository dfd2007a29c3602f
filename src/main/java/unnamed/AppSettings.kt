package unnamed

/** The settings the TV guide reads: the chosen TV region and whether restricted channels show. */
data class AppSettings(val tvRegion: String?, val showRestricted: Boolean)
