package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// The live-TV player's channel switch by step (TorrentSessionTask kind 21, «Другой канал») reads
// these: the one source is the server's channel list; the language setting and the cache of sources
// are not in the tree (none set, none cached).

/** The channel list's filter: the preferred source language (the tree sets none). */
class ChannelConfig {
    @JvmField var language: String? = null
}

/** The live-TV sources whose channels are cached. */
class ChannelCache {
    @JvmField val flow = MutableStateFlow<Set<String>>(emptySet())
}

/** A live-TV source: its language key. */
class SourceItem(@JvmField val key: String?)

/** The live-TV sources and which of them a channel plays from. */
object StreamUtils {
    /** The server's channel list, under no language. */
    @JvmField val SOURCES: List<SourceItem> = listOf(SourceItem(null))

    /** A channel plays from the server's list when it lists a stream there. */
    @JvmStatic
    fun matches(stream: StreamItem, source: SourceItem?, cached: Set<*>): Boolean = stream.items.isNotEmpty()

    /** The variant of a stream to play (a feed episode's stream is its one variant). */
    @JvmStatic
    fun pickVariant(variants: List<StreamInfo>): StreamInfo? = variants.firstOrNull()

    /** A stream's URL as a media item (its format found from the URL). */
    @JvmStatic
    fun toMediaItem(stream: StreamInfo, url: String): pp2 = pp2(url, ip2(gb1()),
        lp2(android.net.Uri.parse(url), null, null, emptyList(), js3.n, androidx.media3.common.C.TIME_UNSET), kp2(jp2()), tp2.C, mp2.a)
}
