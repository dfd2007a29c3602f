package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

// A title's details as the details screen shows them, and the details view model that holds them
// with the title's votes and its episode alert.

@Serializable
data class Episode(@JvmField val number: Int, @JvmField val title: String)

@Serializable
data class Season(@JvmField val number: Int, @JvmField val episodes: List<Episode> = emptyList())

/** A director or an actor. */
@Serializable
data class Person(@JvmField val id: Long, @JvmField val name: String)

/** The details screen's content: header, seasons with their episodes, directors, cast, similar titles. */
data class ScreenSession(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val year: Int?,
    @JvmField val seasons: List<Season>,
    @JvmField val directors: List<Person>,
    @JvmField val cast: List<Person>,
    @JvmField val similar: List<CatalogItem>,
    /** The poster the header shows (none when null). */
    @JvmField val poster: String? = null,
) {
    /** What watch plays (the header shows it when there is one): a series' episodes, season after season; a movie itself. */
    @JvmField
    val items: List<Any> = if (seasons.isEmpty()) listOf(id) else seasons.flatMap { it.episodes }

    /** The title as the sources stream names it (PlaylistRepository.buildPlaylist); no episode is chosen here. */
    @JvmField
    val data: SessionData = SessionData(if (seasons.isEmpty()) SectionRequest.MOVIE else SectionRequest.SERIES, null, title, null, null, id)

    @JvmField
    val episode: Int? = null

    companion object {
        fun of(details: TitleDetails) = ScreenSession(
            details.id, details.title, details.year, details.seasons, details.directors, details.cast, details.similar, details.poster,
        )
    }
}

/** The votes as the server answers a vote: the title's likes and dislikes and the account's vote. */
typealias VoteSummary = TitleVote

/** VoteUiState's copy for Kotlin callers. */
fun VoteUiState.copy(votes: TitleVote? = this.votes, notice: String? = this.notice) = VoteUiState(votes, notice)

/**
 * The details view model of one title: its details (null until loaded, or loadError), its votes
 * and the vote notice (uiState; saveVote saves a vote and rolls it back), a series' episode alert
 * (what the server keeps for the account; a refused switch goes back, with the server's notice), and
 * whether the server has a trailer for it.
 */
class SyncSession internal constructor(
    @JvmField internal val repository: DelayProvider,
    @JvmField val itemId: Long,
) : BaseViewModel() {
    val details = MutableStateFlow<ScreenSession?>(null)
    val loadError = MutableStateFlow<String?>(null)
    val uiState = MutableStateFlow(VoteUiState(null as TitleVote?, null))
    val episodeAlert = MutableStateFlow(false)
    val hasTrailer = MutableStateFlow(false)
    /** The trailer playing over the details, until it is closed or the details leave the screen. */
    val trailer = MutableStateFlow<TrailerViewModel?>(null)
    /** The season the details list, kept while the title's entry is on the stack. */
    val seasons = SeasonStore()
    var noticeJob: Job? = null

    init {
        viewModelScope.launch {
            try {
                details.value = ScreenSession.of(repository.api.getTitleDetails(itemId))
                uiState.update { it.copy(votes = repository.api.fetchTitleVote(itemId)) }
                // without an account the server keeps no alert, and the switch shows it off
                if (details.value!!.seasons.isNotEmpty()) {
                    episodeAlert.value = runCatching { repository.api.getEpisodeAlertState(itemId).enabled }.getOrDefault(false)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                loadError.value = ThrowableUtils.userMessage(e)
            }
        }
        viewModelScope.launch {
            // a title without a trailer is answered 404, and the header offers none
            hasTrailer.value = runCatching { repository.api.getTrailerStream(itemId) }.isSuccess
        }
    }

    fun openTrailer(context: android.content.Context) {
        if (trailer.value == null) trailer.value = TrailerViewModel(context, repository.api, itemId)
    }

    fun closeTrailer() {
        trailer.value?.player?.release()
        trailer.value = null
    }

    override fun onCleared() = closeTrailer()

    /** Hides the vote notice after a while. */
    suspend fun dismissNoticeLater() {
        delay(4000L)
        uiState.update { it.copy(notice = null) }
    }

    /**
     * Switches the series' new-episode alert at once; the switch then shows what the server kept,
     * or goes back with the server's notice when it refuses.
     */
    fun setEpisodeAlert(enabled: Boolean) {
        val before = episodeAlert.value
        episodeAlert.value = enabled
        viewModelScope.launch {
            try {
                episodeAlert.value = repository.setEpisodeAlert(itemId, enabled)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                episodeAlert.value = before
                noticeJob?.cancel()
                uiState.update { it.copy(notice = ThrowableUtils.userMessage(e)) }
                noticeJob = viewModelScope.launch { dismissNoticeLater() }
            }
        }
    }
}

/**
 * A title's trailer: its stream from the server, played by media3's ExoPlayer; state shows it
 * loading until the player is ready, or the notice when it can't be opened (TrailerLoadListener).
 */
class TrailerViewModel internal constructor(context: android.content.Context, api: ApiService, titleId: Long) : BaseViewModel() {
    @JvmField
    val state = StateFlowImpl(TrailerUiState(1))
    val player: androidx.media3.exoplayer.ExoPlayer = androidx.media3.exoplayer.ExoPlayer.Builder(context).build()

    init {
        player.addListener(TrailerLoadListener(this))
        viewModelScope.launch {
            try {
                player.setMediaItem(androidx.media3.common.MediaItem.fromUri(api.getTrailerStream(titleId).url))
                player.prepare()
                player.playWhenReady = true
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                state.updateState(null, TrailerUiState(ThrowableUtils.userMessage(e), false))
            }
        }
    }

    override fun onCleared() {
        player.release()
    }
}
