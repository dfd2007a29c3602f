package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The player's failover (PlayerCoroutine.resolveFailover) on the sources screen's model: the request
 * is the PlaybackRequest of PlaybackState, its candidates the items, the one playing the index.
 */
class SourceSwitcher(private val state: PlaybackState) {
    val currentRequest: MutableStateFlow<PlaybackRequest?> get() = state.params
    val mutableCurrentRequest: MutableStateFlow<PlaybackRequest?> get() = state.params

    /** Plays candidate index: the player opens it from the request. */
    fun select(index: Int) {
        state.params.value = state.params.value?.copy(index = index)
    }

    companion object {
        /** The candidate is in the failed one's voice. */
        fun matchesPreferred(index: Int, failed: PlayableItem, request: PlaybackRequest): Boolean =
            request.items[index].voiceName()?.equals(failed.voiceName(), ignoreCase = true) == true

        /** The candidate is in the failed one's language. */
        fun matchesSecondary(index: Int, failed: PlayableItem, request: PlaybackRequest): Boolean =
            request.items[index].language() == failed.language()

        /** The candidate has not failed and has something to play. */
        fun isPlayable(index: Int, failed: PlayableItem, request: PlaybackRequest): Boolean =
            !request.items[index].isFailed() && request.items[index].category() == failed.category()

        /** Of the candidates the rule accepts, the one of the highest quality. */
        fun pickBest(candidates: List<Int>, request: PlaybackRequest, rule: CandidateRule): Int? =
            candidates.filter { rule.accepts(it) }.maxByOrNull { request.items[it].quality() ?: 0 }
    }
}

/** A rule a failover candidate is picked by. */
fun interface CandidateRule {
    fun accepts(index: Int): Boolean
}

/** Same category as the failed item; with the request first, any of its items, else one in the failed item's language. */
class ItemSelector private constructor(private val request: PlaybackRequest, private val failed: PlayableItem, private val anyLanguage: Boolean) : CandidateRule {
    constructor(failed: PlayableItem, request: PlaybackRequest) : this(request, failed, false)
    constructor(request: PlaybackRequest, failed: PlayableItem) : this(request, failed, true)

    override fun accepts(index: Int): Boolean {
        val item = request.items[index]
        return !item.isFailed() && item.category() == failed.category() && (anyLanguage || item.language() == failed.language())
    }
}

/** Any item that has not failed (kind 10). */
class SourceSelector(private val request: PlaybackRequest, kind: Byte) : CandidateRule {
    override fun accepts(index: Int): Boolean = !request.items[index].isFailed()
}

/** An online source with its own media link. */
typealias DirectSourceItem = GenericItem

/** An item that failed to play: the same item, marked. */
class FailedItem(private val item: PlayableItem) : PlayableItem by item {
    override fun isFailed() = true
    override fun markFailed(): PlayableItem = this
}

val VideoPlayer.sourceSwitcher: SourceSwitcher get() = SourceSwitcher(playbackState)

val PlaybackRequest.candidates: List<PlayableItem> get() = items
val PlaybackRequest.currentIndex: Int get() = index
fun PlaybackRequest.currentItem(): PlayableItem = items[index]
fun PlaybackRequest.copy(candidates: List<PlayableItem>) = copy(items = candidates)

/** Stops what plays (the failover's first step). */
suspend fun VideoPlayer.stop(keepPosition: Boolean) = stopPlayback()

/** Drops the player's media items. */
suspend fun VideoPlayer.clearMedia() = engine.clearMediaItems()

/** " 720p" for a known quality, else nothing. */
fun qualitySuffix(quality: Int?): String = if (quality != null && quality > 0) " ${quality}p" else ""

/** The failover after an online source's error (ListenerAdapter): the next candidate plays, with the notice. */
class FailoverCoroutine(private val player: VideoPlayer, private val request: PlaybackRequest, private val reason: String) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = player.resolveFailover(request, player.generation, reason)
}
