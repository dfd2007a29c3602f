package unnamed

import android.content.Intent
import app.videolist.phone.PlayerActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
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
}

/**
 * The next episode opened as an episode is: the sources screen's model for it (ScreenConfig's
 * nextEpisode) searches and checks its sources and picks the voice last played; the source it hands
 * to the player opens PlayerActivity for that episode. Where no row has that voice nothing is picked.
 */
object NextEpisode {
    suspend fun open(context: android.content.Context, config: ScreenConfig) {
        val component = (context.applicationContext as Injectable).generatedComponent() as LibraryComponent
        val model = SourcesEntry.model(component, context, config)
        try {
            val event = model.eventFlow.first()
            context.startActivity(PlayerIntent.of(context, event).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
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
