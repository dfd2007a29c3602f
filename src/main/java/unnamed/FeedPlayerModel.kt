package unnamed

/** What the vertical feed's player is opened for: the feed's id. */
class PlayerConfig(@JvmField val id: String)

/** One item of the vertical feed: its media and the span of it that plays. */
class PlaylistEntry(@JvmField val media: PlaylistMedia, @JvmField val position: PlaylistSpan) {
    fun key(): String = "${media.id}|${position.start}|${position.end}"
}

class PlaylistMedia(@JvmField val id: Long)

class PlaylistSpan(@JvmField val start: Long, @JvmField val end: Long)

/** The feed's recently opened items, least recently used first (kind 4: at most four kept). */
class LruCache(private val max: Int, loadFactor: Float, accessOrder: Boolean, kind: Byte) :
    LinkedHashMap<Any?, Any?>(max, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > max
}

/**
 * The feed player's coroutines: its start (the feed's items), the progress poll, the periodic save,
 * a seek to an item and an item's load. Their bodies are not in the tree, and nothing constructs
 * PlaybackProgressController, so they throw.
 */
class StartupCoroutine(val controller: PlaybackProgressController, completion: LambdaCompletion?, val kind: Byte) : FeedCoroutine(completion)
class PollingCoroutine(val controller: PlaybackProgressController, completion: LambdaCompletion?) : FeedCoroutine(completion)
class ProgressPoller(val controller: PlaybackProgressController, completion: LambdaCompletion?) : FeedCoroutine(completion)
class SeekToItemCoroutine(val controller: PlaybackProgressController, val entry: PlaylistEntry, completion: LambdaCompletion?, val kind: Byte) : FeedCoroutine(completion)
class FeedItemLoader(val controller: PlaybackProgressController, val restart: Boolean, val entry: PlaylistEntry, val index: Int, completion: LambdaCompletion?) : FeedCoroutine(completion)

abstract class FeedCoroutine(completion: LambdaCompletion?) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        throw UnsupportedOperationException("${javaClass.simpleName}: the feed player's coroutine is not in the tree")
}
