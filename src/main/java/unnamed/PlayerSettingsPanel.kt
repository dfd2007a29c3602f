package unnamed

import androidx.media3.exoplayer.ExoPlayer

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
 * Variant 0's bindings (the screen form whose composable, StateFlowDefaults.playerScreen, is not in
 * the tree): play/pause, seekTo, picture-in-picture and the zoom are the overlay's; the settings,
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

class SizeBinding(private val zoomed: StateHolder<*>, private val changed: StateHolder<*>, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = PipStateAction(zoomed, changed, 1).get()
}

class SettingsBinding(private val store: SettingsStore, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = throw UnsupportedOperationException("SettingsBinding: the lambda's body is not in the tree")
}

class SourceBinding(private val state: StateHolder<*>, private val kind: Byte) : ActionHandler {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("SourceBinding: the lambda's body is not in the tree")
}

class CueBinding(private val state: StateHolder<*>, private val kind: Byte) : ValueProvider {
    override fun get(): Any? = throw UnsupportedOperationException("CueBinding: the lambda's body is not in the tree")
}
