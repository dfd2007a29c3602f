package unnamed

/**
 * An online source as the stream probe reads it: its media links and the headers its host wants;
 * as the player and the sources list read it, also its name, link, id, ping, audio language,
 * subtitle files, stream links (with their heights) and the audio rendition's name.
 */
data class ReportRequest(
    @JvmField val media: List<StreamCandidate> = emptyList(),
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val name: String = "",
    @JvmField val url: String? = null,
    @JvmField val id: String = "",
    @JvmField val ping: Int? = null,
    @JvmField val language: String? = null,
    @JvmField val subtitles: List<ExternalSubtitle> = emptyList(),
    @JvmField val streams: List<StreamLink> = emptyList(),
    @JvmField val audioLabel: String? = null,
) {
    companion object
}
