package unnamed

// PriorityStore's names for live TV's stream-source queue: a channel (StreamItem) gives its known
// streams (sources), its main page (preferred) and its other pages (mirrors); the queue holds the
// stream remembered as playing, the pages to resolve, then the known streams as backups.

/** Where a queued stream came from: remembered as playing, or a backup among the channel's streams. */
enum class SourceOrigin { Remembered, Backup }

/** A stream in the queue, with where it came from. */
data class QueuedSource(val info: StreamSource?, val origin: SourceOrigin)

/** A channel page in the queue, to be resolved to its stream. */
data class SourceRequest(val unit: MovieInfo)

/** How the queue tells streams apart: by address. */
val StreamSource.id: String get() = url

val StreamItem.sources: List<StreamSource> get() = knownSources
val StreamItem.preferred: MovieInfo? get() = mainSource
val StreamItem.mirrors: List<MovieInfo> get() = extraSources

/** The channel's streams, as the backups the queue is refilled with (ActionRunner). */
val StreamItem.items: List<StreamSource> get() = knownSources

/** No stream is kept out of the queue: the tree marks none. */
fun isExcludedSource(id: String): Boolean = false

/** The queue keeps the channel's order. */
val sourceOrdering: Comparator<StreamSource> = Comparator { _, _ -> 0 }

/** The channel the queue is for (its source). */
var PriorityStore.stream: StreamItem?
    get() = source as StreamItem?
    set(value) {
        // The backups kept for a restart (extra) are the channel's own: another channel drops them.
        if (value?.id != stream?.id) extra = null
        source = value
    }

/** The queue's entries so far. */
val PriorityStore.sources: List<*> get() = items as List<*>

/** How many of the channel's streams are still to come as backups. */
val PriorityStore.pendingCount: Int get() = count

/** Starts the queue over: the stream known to play first, then the channel's pages. */
fun PriorityStore.prioritize(first: StreamSource?) = reset(first)

/** The next stream to try, refilled once with the channel's streams (through the requester); null when none is left. */
suspend fun PriorityStore.next(requester: ActionRunner): ChannelCandidate? = when (val entry = collectAll(requester)) {
    is QueuedSource -> entry.info?.let { DirectCandidate(it) }
    is SourceRequest -> ResolvableCandidate(SourcePage(entry.unit.url, entry.unit.referer, false))
    else -> null
}
