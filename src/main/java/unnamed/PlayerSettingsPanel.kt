package unnamed

import android.view.SurfaceView
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView

/** The player's settings panel's values (PlayerScreenContent variant 1): image format, scale and speed in percent, subtitle size. */
class PlayerSettings(
    @JvmField val fitMode: ResizeMode,
    @JvmField val scale: Int,
    @JvmField val speed: Int,
    @JvmField val subtitleSize: SubtitleSize,
)

/** A resize mode's chip chooses it (kind 0); its label. */
class ScaleBinding(private val onChange: ActionHandler, private val mode: ResizeMode, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = onChange.invoke(mode)
}

class ScaleLabel(private val mode: ResizeMode, private val kind: Byte) : uh1 {
    override fun h(composer: Any?, changed: Any?): Any? {
        TextBlock.text(mode.label, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer as Composer, 0, 0, 0)
        return kotlin.Unit
    }
}

/** A subtitle size's chip chooses it (kind 9); its label (kind 24). */
class TrackBinding(private val onChange: ActionHandler, private val size: SubtitleSize, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = onChange.invoke(size)
}

class TrackLabel(private val size: SubtitleSize, private val kind: Byte) : uh1 {
    override fun h(composer: Any?, changed: Any?): Any? {
        TextBlock.text(size.label, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer as Composer, 0, 0, 0)
        return kotlin.Unit
    }
}

/**
 * Variant 0's bindings (the screen with the picture, StateFlowDefaults.playerScreen, written as
 * PlayerPicture): play/pause, seekTo, picture-in-picture and the zoom are the overlay's; the settings,
 * source and cue bindings' bodies are not in the tree.
 */
class PlayerBinding(private val player: ExoPlayer, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = PlayerActionProviderAdapter(player, 1).get()
}

class SeekReference(arity: Int, private val player: ExoPlayer, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte) : ActionHandler {
    override fun invoke(position: Any?): Any? {
        player.seekTo(position as Long)
        return kotlin.Unit
    }
}

class PipBinding(private val activity: ComposeActivity, private val state: StateHolder<*>, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = PipOverlayContent(activity, state, 1).get()
}

class SizeBinding(val zoomed: StateHolder<*>, private val changed: StateHolder<*>, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = PipStateAction(zoomed, changed, 1).get()
}

class SettingsBinding(private val store: SettingsStore, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = throw UnsupportedOperationException("SettingsBinding: the lambda's body is not in the tree")
}

/** Its holder is the picture's image settings (ImageSettings), which the screen's picture shows. */
class SourceBinding(val state: StateHolder<*>, private val kind: Byte) : ActionHandler {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("SourceBinding: the lambda's body is not in the tree")
}

/** Its holder is the subtitles' size (SubtitleSize), which the screen's picture gives its subtitle view. */
class CueBinding(val state: StateHolder<*>, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = throw UnsupportedOperationException("CueBinding: the lambda's body is not in the tree")
}

/**
 * The player's picture (PlayerScreenContent variant 0): media3's video surface in an
 * AspectRatioFrameLayout (PlayerView's own frame; PlayerView itself needs media3-ui's resources,
 * which the build does not hold) with the subtitle view of ActionDispatcher2 kind 6 over it. The
 * image settings' resize mode and scale apply to the frame, «Масштаб» (the zoom) crops to fill, and
 * the subtitles' cues show at their size. Its node carries what the views hold.
 */
object PlayerPicture {
    @JvmStatic
    fun show(state: PlayerUiState, player: ExoPlayer, image: StateHolder<*>, subtitleSize: StateHolder<*>, zoomed: StateHolder<*>, composer: Composer) {
        var views = composer.rememberedValue()
        if (views === SentinelValue.INSTANCE) {
            views = Views(composer.consume(AndroidLocals.localContext) as android.content.Context, player)
            composer.updateRememberedValue(views)
        }
        views as Views
        val settings = image.value as ImageSettings
        views.frame.resizeMode = if (zoomed.value as Boolean) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else when (settings.resizeMode) {
            ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        views.frame.scaleX = settings.scale
        views.frame.scaleY = settings.scale
        if (state.videoWidth > 0 && state.videoHeight > 0) views.frame.setAspectRatio(state.videoWidth.toFloat() / state.videoHeight)
        // An embedded track's cues come as they show (the listener's plain cues); an external file's and
        // a stream's WebVTT rendition's timed cues are looked up at the position less the shift (a
        // positive shift shows each cue later).
        val positionUs = (player.currentPosition - state.subtitleShiftMs) * 1000
        val cues = state.subtitleCues.filterIsInstance<Cue>().ifEmpty {
            state.subtitleCues.filterIsInstance<CuesWithTiming>()
                .firstOrNull { positionUs >= it.startTimeUs && (it.durationUs == C.TIME_UNSET || positionUs < it.startTimeUs + it.durationUs) }?.cues.orEmpty()
        }
        views.captions.view.setCues(cues)
        val size = subtitleSize.value as SubtitleSize
        views.captions.view.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * SIZES.getValue(size))
        val uri = player.currentMediaItem?.localConfiguration?.uri
        // A file of the server by its name; a torrent's file as torrent://<infohash>/<index>.
        val media = if (uri?.scheme == "torrent") uri.toString() else uri?.lastPathSegment
        NodeUpdater.emit(composer, LayoutPolicy("Video"), Semantics.semantics(ModifierCompanion.INSTANCE, false) { map ->
            @Suppress("UNCHECKED_CAST")
            (map as MutableMap<String, Any?>).apply {
                put("contentDescription", "Видео")
                put("resizeMode", MODES[views.frame.resizeMode])
                put("scale", views.frame.scaleX)
                if (media != null) put("media", media)
                if (cues.isNotEmpty()) put("cue", cues.joinToString(" ") { it.text.toString() })
                if (size != SubtitleSize.MEDIUM) put("subtitles", size.label)
            }
            kotlin.Unit
        }) {}
    }

    /** The subtitle view's text size for each choice, against media3's default. */
    private val SIZES = mapOf(SubtitleSize.SMALL to 0.75f, SubtitleSize.MEDIUM to 1f, SubtitleSize.LARGE to 1.5f)

    private val MODES = mapOf(AspectRatioFrameLayout.RESIZE_MODE_FIT to "fit", AspectRatioFrameLayout.RESIZE_MODE_ZOOM to "zoom",
        AspectRatioFrameLayout.RESIZE_MODE_FILL to "fill")

    /** The picture's views: the frame holding the player's surface and the subtitles. */
    internal class Views(context: android.content.Context, player: ExoPlayer) {
        val frame = AspectRatioFrameLayout(context)
        internal val captions = ActionDispatcher2(6).invoke(context) as CaptionView

        init {
            val surface = SurfaceView(context)
            frame.addView(surface)
            frame.addView(captions)
            player.setVideoSurfaceView(surface)
        }
    }
}
