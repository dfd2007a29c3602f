package unnamed

import android.os.SystemClock
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** How the live-TV player stands with its channel. */
enum class ConnectionStatus { Connecting, Playing, Unavailable }

/** The live-TV player's state: the channel list, the channel, and the source being tried. */
data class ChannelPlayerState(
    val isPlaying: Boolean,
    val streams: List<StreamItem>,
    val stream: StreamItem?,
    val errors: List<String>,
    val status: ConnectionStatus,
    val isLocked: Boolean,
    val isBuffering: Boolean,
    val switchCount: Int,
    val sourceIndex: Int,
    val sourceCount: Int,
    val sourceLabel: String?,
)

/** The channel the live-TV screen picked to play. */
class StreamRepository {
    @Volatile
    var selectedId: String? = null
}

/** A page that gives a stream address once resolved, with the Referer to send it. */
data class SourcePage(val url: String, val referer: String?, val noReferer: Boolean)

/** Resolves a channel's page to its stream address. */
interface ContinuationOwner {
    suspend fun extract(page: SourcePage): String?
}

/** A request's headers, in the order set; build gives the finished map. */
class HeaderMap : LinkedHashMap<String, String>() {
    fun build(): HeaderMap = this
}

/** One stream the player may try for a channel. */
sealed class ChannelCandidate {
    abstract fun label(): String
}

data class DirectCandidate(val source: StreamSource) : ChannelCandidate() {
    override fun label(): String = android.net.Uri.parse(source.url).host ?: source.url
}

data class ResolvableCandidate(val page: SourcePage) : ChannelCandidate() {
    override fun label(): String = android.net.Uri.parse(page.url).host ?: page.url
}

/**
 * The channel list from [state]'s channel on: it first, then the channels after it in the state's
 * list, then those before it. Without a state or its channel the list keeps its order.
 */
class StateComparator(state: ChannelPlayerState?, kind: Byte) : Comparator<StreamItem> {
    private val order = state?.streams.orEmpty().map { it.id }
    private val from = order.indexOf(state?.stream?.id)

    override fun compare(a: StreamItem, b: StreamItem): Int = place(a).compareTo(place(b))

    private fun place(item: StreamItem): Int = if (from < 0) 0 else Math.floorMod(order.indexOf(item.id) - from, order.size)
}

/**
 * The live-TV player's listener: playing marks the channel up (and stops the stall watchdog); an
 * error fails over to the next candidate stream.
 */
class PlayerListener(private val model: StreamPlayerViewModel) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            model.playbackJob?.cancel(null)
            if (model.bufferStartTime == 0L) model.bufferStartTime = SystemClock.elapsedRealtime()
            model.state.value = model.state.value.copy(status = ConnectionStatus.Playing, isPlaying = true)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        model.state.value = model.state.value.copy(errors = model.state.value.errors + error.errorCodeName)
        model.restartIfStalled()
    }
}
