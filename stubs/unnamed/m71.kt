// Stand-in for media3's ExoPlayerImpl under the obfuscated name m71: the real ExoPlayer, with the
// obfuscated members the code calls handing on to it (T verifyApplicationThread, k position,
// p duration, G seekTo; f0 and g0 the seek back and forward steps).
package unnamed

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer

class m71(private val player: ExoPlayer) : ExoPlayer by player, FeatureFlags, if3 {
    @JvmField
    val f0: Long = player.seekBackIncrement

    @JvmField
    val g0: Long = player.seekForwardIncrement

    fun T() {
        check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread" }
    }

    fun k(): Long = player.currentPosition

    fun p(): Long = player.duration

    fun G(positionMs: Long) = player.seekTo(positionMs)
}
