package unnamed

import kotlinx.serialization.Serializable

/**
 * A source that an addon or the server offers: its links, or the info hash of a torrent; for the
 * sources screen also its id, provider, title (the dub's name), voice, audio languages, the row it
 * was found through (origin), its rank (lower plays first) and the headers its host wants; a resolved dub's kind, streams,
 * best height and audio rendition; the subtitle files the row names.
 */
@Serializable
data class Source(
    val links: List<StreamLink> = emptyList(),
    val infoHash: String? = null,
    val id: String = "",
    val providerId: String = "",
    @JvmField val title: String = "",
    val voice: String? = null,
    @JvmField val languages: List<String> = emptyList(),
    val origin: RowOrigin? = null,
    val priority: Int = 0,
    val headers: Map<String, String> = emptyMap(),
    val dubKind: DubKind? = null,
    val streams: List<AudioTrack2Entry> = emptyList(),
    val quality: Int? = null,
    val audioName: String? = null,
    val subtitles: List<ExternalSubtitle> = emptyList(),
)

/** The row a source was found through. */
@Serializable
data class RowOrigin(val id: String)
