package unnamed

import android.app.PictureInPictureParams
import android.util.Rational
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * The player screen over the video (PlayerOverlayContent's composable; its body is not in the tree,
 * so it is written from the callbacks that the content lambda hands it): the title and episode, the
 * source's notice, the position, play/pause and the seek steps, the panels' buttons (quality, audio,
 * subtitles, image), picture-in-picture, the zoom and the next episode; the quality menu while it is
 * open. Hidden controls leave one node that shows them again.
 */
object PlayerOverlayHelper {
    @JvmStatic
    fun playerOverlay(
        state: PlayerUiState,
        player: ExoPlayer,
        onFullScreen: ValueProvider,
        onControls: ActionHandler,
        onBack: ValueProvider,
        onPlayPause: ValueProvider,
        onSeekTo: ActionHandler,
        onSeekStep: ActionHandler,
        onAudio: ValueProvider,
        onSubtitles: ValueProvider,
        onImage: ValueProvider,
        onPip: ValueProvider?,
        onZoom: ValueProvider,
        onNextEpisode: ValueProvider,
        qualityOpen: Boolean,
        onQuality: ValueProvider,
        onSelectQuality: ActionHandler,
        onClosePanel: ValueProvider,
        composer: UiComposer,
        changed: Int,
        changed1: Int,
    ) {
        val c = composer as Composer
        val fullScreen: suspend CoroutineScope.() -> kotlin.Unit = { onFullScreen.get() }
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(fullScreen as (Any?, Any?) -> Any?, c, kotlin.Unit)
        val controls = onControls as ControlsUpdater
        NodeUpdater.emit(c, ColumnPolicy(), null) {
            // Each part that comes and goes is a group of its own, so the nodes after it keep theirs.
            group(c, if (controls.visible()) CONTROLS_KEY else HIDDEN_KEY) {
                if (controls.visible()) {
                    iconButton(ContentSwitchLambda(15), c) { onBack.get() }
                    text(state.title, c)
                    group(c, SUBTITLE_KEY) { state.subtitle?.let { text(it, c) } }
                    val notice = state.message ?: when {
                        state.preparingTorrent -> "Готовим торрент…"
                        state.buffering -> "Загрузка…"
                        else -> null
                    }
                    group(c, NOTICE_KEY) { notice?.let { text(it, c) } }
                    text(time(player.currentPosition) + " / " + time(player.duration), c)
                    NodeUpdater.emit(c, RowPolicy(), null) {
                        button("−10 с", c) { onSeekStep.invoke(-1) }
                        // Paused: the first commit's play icon «Продолжить» (ContentSwitchLambda 28).
                        group(c, if (player.playWhenReady) PAUSE_KEY else PLAY_KEY) {
                            if (player.playWhenReady) button("Пауза", c) { onPlayPause.get() } else iconButton(ContentSwitchLambda(28), c) { onPlayPause.get() }
                        }
                        button("+10 с", c) { onSeekStep.invoke(1) }
                    }
                    NodeUpdater.emit(c, RowPolicy(), null) {
                        button("Качество", c) { onQuality.get() }
                        button("Аудио", c) { onAudio.get() }
                        button("Субтитры", c) { onSubtitles.get() }
                        iconButton(ContentSwitchLambda(20), c) { onImage.get() }
                        button("Масштаб", c) { onZoom.get() }
                        iconButton(ContentSwitchLambda(0), c) { PanelStateAction((onClosePanel as PanelStateAction).panel, 6).get() }
                        group(c, PIP_KEY) { onPip?.let { pip -> button("Картинка в картинке", c) { pip.get() } } }
                        // «Следующая серия» is the first commit's label (ComposableBlockLambda kind 23: the icon and the text).
                        group(c, NEXT_KEY) {
                            if (state.hasNextEpisode) {
                                NodeUpdater.emit(c, RowPolicy(), Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, { onNextEpisode.get(); kotlin.Unit }, 0)) {
                                    ComposableBlockLambda(23).invoke(ROW, c, 1)
                                }
                            }
                        }
                    }
                    group(c, QUALITY_KEY) {
                        // The quality menu (ComposeBlock kind 6): the source playing, each height it offers with the
                        // cap marked, «Другой источник» (back to the sources) where it offers fewer than two.
                        if (qualityOpen) {
                            NodeUpdater.emit(c, ColumnPolicy(), null) {
                                ComposeBlock(state, { onBack.get() }, gh1 { onSelectQuality.invoke(it) }, state.qualityCap).g(COLUMN, c, 1)
                            }
                            iconButton(ContentSwitchLambda(14), c) { onClosePanel.get() }
                        }
                    }
                } else {
                    NodeUpdater.emit(c, ColumnPolicy(), Semantics.semantics(
                        Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, { onControls.invoke(true); kotlin.Unit }, 0), false,
                    ) { map -> @Suppress("UNCHECKED_CAST") (map as MutableMap<String, Any?>)["contentDescription"] = "Показать управление"; kotlin.Unit }) {}
                }
            }
        }
    }

    private inline fun group(composer: Composer, key: Int, content: () -> Unit) {
        composer.startReplaceGroup(key)
        content()
        composer.end(false)
    }

    private fun text(value: String, composer: Composer) =
        TextComposables.text(value, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer, 0, 0, 0)

    private fun button(label: String, composer: Composer, onClick: () -> Unit) =
        TextComposables.text(label, Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, { onClick(); kotlin.Unit }, 0),
            0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer, 0, 0, 0)

    /** An IconButton whose content is one of the first commit's icons over the video (ContentSwitchLambda, its description). */
    private fun iconButton(icon: uh1, composer: Composer, onClick: () -> Unit) =
        ar.h({ onClick(); kotlin.Unit }, null, true, null, null, null, icon, composer, 1572864, 0)

    /** m:ss, or h:mm:ss from an hour; an unknown time reads --:--. */
    private fun time(ms: Long): String {
        if (ms < 0 || ms == androidx.media3.common.C.TIME_UNSET) return "--:--"
        val s = ms / 1000
        return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
    }

    /** The receiver of a row's content. */
    private val ROW = object : RowScope {}

    /** The receiver of a menu's content. */
    private val COLUMN = object : y60 {}

    private const val QUALITY_KEY = 0x9a11
    private const val CONTROLS_KEY = 0x9a12
    private const val HIDDEN_KEY = 0x9a13
    private const val SUBTITLE_KEY = 0x9a14
    private const val NOTICE_KEY = 0x9a15
    private const val PIP_KEY = 0x9a16
    private const val NEXT_KEY = 0x9a17
    private const val PAUSE_KEY = 0x9a18
    private const val PLAY_KEY = 0x9a19
}

/** The player's panel open over the video (its holder is PlayerContent's; null is none). */
enum class PlayerPanel { QUALITY, AUDIO, SUBTITLES, IMAGE, SETTINGS }

/** Opens a panel (kinds 1, 3, 4, 5, 6: quality, audio, subtitles, image, settings) or closes it (kind 2). */
class PanelStateAction(val panel: StateHolder<*>, private val kind: Byte) : ValueProvider {
    override fun get(): Any? {
        @Suppress("UNCHECKED_CAST")
        (panel as MutableValueState<Any?>).value = when (kind.toInt()) {
            1 -> PlayerPanel.QUALITY
            3 -> PlayerPanel.AUDIO
            4 -> PlayerPanel.SUBTITLES
            5 -> PlayerPanel.IMAGE
            6 -> PlayerPanel.SETTINGS
            else -> null
        }
        return kotlin.Unit
    }
}

/** Whether the controls show (PlayerContent's holder, which HideControlsJob clears): kind 6 sets it. */
class ControlsUpdater(private val controls: StateHolder<*>, private val kind: Byte) : ActionHandler {
    fun visible(): Boolean = controls.value as Boolean

    override fun invoke(visible: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (controls as MutableValueState<Any?>).value = visible as Boolean
        return kotlin.Unit
    }
}

/** Play/pause (kind 1): an ended clip starts again from its beginning. */
class PlayerActionProviderAdapter(private val player: ExoPlayer, private val kind: Byte) : ValueProvider {
    override fun get(): Any? {
        if (player.playWhenReady && player.playbackState != Player.STATE_ENDED) {
            player.pause()
        } else {
            if (player.playbackState == Player.STATE_ENDED) player.seekTo(0L)
            player.play()
        }
        return kotlin.Unit
    }
}

/** The player's window, full screen: the system bars hidden, shown again by a swipe. */
class NavigationState(private val activity: ComposeActivity)  {
    fun hideSystemBars() {
        val window = activity.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}

/** Kind 1: the player goes full screen. */
class ActionHandlerAdapter(private val navigation: NavigationState, private val kind: Byte) : ValueProvider {
    override fun get(): Any? {
        navigation.hideSystemBars()
        return kotlin.Unit
    }
}

/** Kind 1: picture-in-picture in the video's proportions within 1:2.39 to 2.39:1 (16:9 until its size is known). */
class PipOverlayContent(private val activity: ComposeActivity, private val state: StateHolder<*>, private val kind: Byte) : ValueProvider {
    override fun get(): Any? {
        val ui = state.value as PlayerUiState
        val ratio = (if (ui.videoWidth > 0 && ui.videoHeight > 0) Rational(ui.videoWidth, ui.videoHeight) else Rational(16, 9))
            .coerceIn(Rational(100, 239), Rational(239, 100))
        activity.enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(ratio).build())
        return kotlin.Unit
    }
}

/**
 * Kind 1: the video fills the screen (cropped) or fits it again. The second holder is a zoom under
 * way (a pinch), which the button ends; while it is set the controls stay (HideControlsJob).
 */
class PipStateAction(private val zoomed: StateHolder<*>, private val zooming: StateHolder<*>, private val kind: Byte) : ValueProvider {
    override fun get(): Any? {
        @Suppress("UNCHECKED_CAST")
        (zoomed as MutableValueState<Any?>).value = !(zoomed.value as Boolean)
        @Suppress("UNCHECKED_CAST")
        (zooming as MutableValueState<Any?>).value = false
        return kotlin.Unit
    }
}
