package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A player's view model as pollPlayback ticks it: its media3 player, the position and duration
 * it shows, and the progress save. The players that are one (the feed's PlaybackProgressController
 * and the full player) are not in the build yet.
 */
abstract class PlayerViewModel : BaseViewModel() {
    abstract val player: androidx.media3.common.Player
    abstract val state: MutableStateFlow<PlaybackPosition>

    abstract fun saveProgress()
}

data class PlaybackPosition(val positionMs: Long = 0L, val durationMs: Long = 0L)
