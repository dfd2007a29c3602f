// Stand-in for media3's ExoPlayerImpl under the obfuscated name m71: the real ExoPlayer, with the
// obfuscated members the code calls handing on to it (T verifyApplicationThread, k position,
// p duration, G seekTo, d createMediaSources, J setMediaSources, B prepare, K setPlayWhenReady,
// t/M the track-selection parameters, n the current tracks, O stop, C release, D removeListener,
// m.a addListener; f0 and g0 the seek back and forward steps).
package unnamed

import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

class m71(
    private val player: ExoPlayer,
    private val mediaSourceFactory: MediaSource.Factory? = null,
) : ExoPlayer by player, FeatureFlags, if3 {
    @JvmField
    val f0: Long = player.seekBackIncrement

    @JvmField
    val g0: Long = player.seekForwardIncrement

    @JvmField
    val m = Listeners()

    inner class Listeners {
        fun a(listener: Player.Listener) = player.addListener(listener)
    }

    fun T() {
        check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread" }
    }

    fun k(): Long = player.currentPosition

    fun p(): Long = player.duration

    fun G(positionMs: Long) = player.seekTo(positionMs)

    fun d(items: List<pp2>): List<MediaSource> = items.map { checkNotNull(mediaSourceFactory).createMediaSource(it.item) }

    fun J(sources: List<MediaSource>, startIndex: Int, startPositionMs: Long, resetToDefault: Boolean) =
        if (resetToDefault) player.setMediaSources(sources, true) else player.setMediaSources(sources, startIndex, startPositionMs)

    fun B() = player.prepare()

    fun K(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    fun t(): iq0 = iq0(player.trackSelectionParameters)

    fun M(parameters: iq0) {
        player.trackSelectionParameters = parameters.parameters
    }

    fun n(): e05 = player.currentTracks

    fun O() = player.stop()

    fun C() = player.release()

    fun D(listener: Player.Listener) = player.removeListener(listener)
}
