package unnamed

import android.content.Intent
import app.videolist.phone.PlayerActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update

/** The player's intent: the title (extra "id") and, for a series, "season" and "episode" it plays. */
object PlayerIntent {
    /** PlayerActivity for the title and episode the sources screen handed to the player. */
    @JvmStatic
    fun of(context: android.content.Context, event: PlayerEvent): Intent = Intent(context, PlayerActivity::class.java).apply {
        putExtra("id", event.kpId)
        event.season?.let { putExtra("season", it) }
        event.episode?.let { putExtra("episode", it) }
    }

    @JvmStatic
    fun parse(intent: Intent?): PlaybackConfig? {
        val extras = intent?.extras ?: return null
        val id = extras.getLong("id", 0L).takeIf { it > 0L } ?: return null
        fun number(key: String): Int? = if (extras.containsKey(key)) extras.getInt(key) else null
        return PlaybackConfig(id, number("season"), number("episode"))
    }

    /** MainActivity on the sources screen of an episode: the title's deep link naming "season" and "episode". */
    @JvmStatic
    fun sources(context: android.content.Context, config: ScreenConfig): Intent =
        Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://vidora.example/t/${config.kpId}"), context, app.videolist.phone.MainActivity::class.java)
            .putExtra("season", config.season ?: 0).putExtra("episode", config.episode ?: 0)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    /** What a title's deep link opens: the sources of the episode it names, else the title (its id). */
    @JvmStatic
    fun destination(intent: Intent, id: Long): Any = intent.extras?.takeIf { it.containsKey("episode") }
        ?.let { EpisodesRoute(id, it.getInt("season"), it.getInt("episode")) } ?: id
}

/**
 * The next episode: where a torrent plays and holds that episode's file (EpisodeFileMatcher), the
 * same torrent plays it. Else it opens as an episode is opened: the sources screen's model for it
 * (ScreenConfig's nextEpisode) searches and checks its sources and picks the voice last played; the
 * source it hands to the player opens PlayerActivity for that episode. Where no row has that voice,
 * the main screen opens on that episode's sources for a choice.
 */
object NextEpisode {
    suspend fun open(context: android.content.Context, config: ScreenConfig, current: PlaybackRequest, torrent: TorrentFileStream?, state: PlaybackState) {
        val files = torrent?.torrentHandle?.torrentFile()?.files()
        if (files != null && current.currentItem().source is TorrentSource &&
            (0 until files.numFiles()).any { EpisodeFileMatcher.parseEpisode(files.filePath(it), config.season) == config.episode }) {
            state.params.value = current.copy(season = config.season, episode = config.episode)
            context.startActivity(PlayerIntent.of(context, PlayerEvent(config.kpId, config.season, config.episode, config.originalAudio))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val component = (context.applicationContext as Injectable).generatedComponent() as LibraryComponent
        val model = SourcesEntry.model(component, context, config)
        try {
            // The search is over, every row checked, and none alive in the voice last played: nothing is picked by itself.
            val unpicked = model.stateScope.filter { s ->
                s.details != null && !s.searching && s.rows.none { it.loading || it.probe == null } &&
                    s.rows.none { it.probe?.alive == true && it.source.voice.equals(s.preferredVoice, ignoreCase = true) }
            }.map { null }
            val event = merge(model.eventFlow, unpicked).first()
            context.startActivity(if (event != null) PlayerIntent.of(context, event).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) else PlayerIntent.sources(context, config))
        } finally {
            model.viewModelScope.cancel()
        }
    }
}

/** PlayerActivity's start (kind 1), as MainActivity's StartupBlock: the sign-in manager's run. */
class PlaybackBlock(private val activity: PlayerActivity, completion: Continuation?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.runner.runExclusive()
    }
}

/** Kind 1: a quality from the menu (null: none) caps the picture; the menu closes. */
class QualityActionAdapter(private val player: VideoPlayer, private val panel: StateHolder<*>, private val kind: Byte) : ActionHandler {
    override fun invoke(height: Any?): Any? {
        player.uiState.update { it.copy(qualityCap = height as Int?) }
        player.applyPictureLimit(true)
        @Suppress("UNCHECKED_CAST")
        (panel as MutableValueState<Any?>).value = null
        return kotlin.Unit
    }
}

/** A bound function reference (kind 13: the player's playNextEpisode), called by its name. */
class FunctionReferenceAdapter(
    private val arity: Int,
    private val receiver: Any,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Byte,
) : ValueProvider {
    override fun get(): Any? {
        owner.getMethod(name).invoke(receiver)
        return kotlin.Unit
    }
}
