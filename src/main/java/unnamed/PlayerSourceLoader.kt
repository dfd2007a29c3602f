/*
 * Loads a downloaded entry into a VideoPlayer. It picks the exported Uri for the entry, or else
 * the resolved file's URI, loads the local video, then builds a single progressive media source
 * and hands it to the playback controller at startPositionMs. After the load, isRequestCurrent
 * checks the player's generation, release flag, current session key and watchdog, so a stale
 * request does nothing. The watchdog is armed on the player's first load, and each load marks
 * playback pending, clears the failed flag, prepares, reapplies mute and restarts the watch. A
 * FileValidationException stops the player with its reason only if the request is still current.
 */
package unnamed

import androidx.media3.common.C
import android.net.Uri
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal class PlayerSourceLoader(
    private val player: VideoPlayer,
    private val request: DownloadSource,
    private val startPositionMs: Long,
    private val generation: Long,
    private val sessionKey: SessionKey,
) {
    suspend operator fun invoke() {
        try {
            val context = player.context
            // exportedUris is looked up by the entry's key; a missing value falls back to the
            // resolved file as a file URI.
            val uri = Uri.parse(
                request.download.exportedUris[request.entry.key] as String?
                    ?: request.download.resolveFile(request.entry).toURI().toString()
            )

            val result = LocalVideoLoader.loadLocalVideo(context, uri)
            // The load suspends, so the player may have moved to another request or been released
            // meanwhile, and a stale load must not touch it.
            if (!isRequestCurrent(generation, player, sessionKey)) {
                return
            }

            val dataSourceFactory = MediaDataSourceFactory(player.context)
            val extractorFactory = ExtractorFactoryAdapter(MediaExtractors())
            val retryPolicy = LoadRetryPolicy(-1)
            val mediaUri = result.uri
            val clippingBuilder = ClippingBuilder()
            val liveBuilder = LiveConfigBuilder()
            val target = if (mediaUri != null) {
                PlaybackTarget(
                    mediaUri,
                    null,
                    null,
                    Collections.EMPTY_LIST,
                    ImmutableEntries.EMPTY,
                    C.TIME_UNSET,
                )
            } else {
                null
            }
            val mediaEntry = MediaItemEntry(
                "",
                ClippingSettings(clippingBuilder),
                target,
                LiveSettings(liveBuilder),
                MediaDetails.EMPTY,
                RequestInfo.EMPTY,
            )
            // The source can only be built for an entry with a target
            target!!
            val source = ProgressiveSource(
                mediaEntry,
                dataSourceFactory,
                extractorFactory,
                DrmSessions.UNSUPPORTED,
                retryPolicy,
                1048576,
                null,
            )
            val controller = player.playbackController
            controller.verifyThread()
            val sources = Collections.singletonList(source)
            controller.verifyThread()
            controller.setSources(sources, 0, startPositionMs, false)

            // isPrepared stays true afterwards, so the watchdog is armed only once per player.
            if (!player.isPrepared) {
                player.isPrepared = true
                player.watchdog.arm()
            }

            player.isPlaybackPending = true
            player.playerState.update { it.copy(failed = false) }
            player.playbackController.prepare()
            player.playbackController.applyMutedState(isMuted = player.isMuted)
            player.restartWatch()
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine stops; exceptions other than
            // FileValidationException also propagate.
            throw cancellation
        } catch (error: FileValidationException) {
            if (isRequestCurrent(generation, player, sessionKey)) {
                player.stopWithError(error.reason)
            }
        }
    }

    private companion object {
        // Whether the load still belongs to the player's active request.
        fun isRequestCurrent(
            generation: Long,
            player: VideoPlayer,
            sessionKey: SessionKey,
        ): Boolean {
            return generation == player.generation &&
                    !player.isReleased &&
                    player.playbackState.currentRequest.state.value?.sessionKey == sessionKey &&
                    !player.watchdog.isTriggered
        }
    }
}
