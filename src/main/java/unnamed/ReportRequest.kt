package unnamed

/**
 * An online source as the stream probe reads it: its media links and the headers its host wants.
 */
class ReportRequest(
    @JvmField val media: List<StreamCandidate> = emptyList(),
    @JvmField val headers: Map<String, String> = emptyMap(),
)
