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
