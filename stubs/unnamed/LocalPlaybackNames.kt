// Stand-ins for the media3 names PlayerSourceLoader builds a downloaded file's source with (a
// MediaItem and its parts, DefaultDataSource.Factory, the default extractors behind a progressive
// extractor factory, DefaultLoadErrorHandlingPolicy, no DRM, ProgressiveMediaSource), and the
// player's controller calls (ExoPlayer's thread check, setMediaSources, volume); each hands on to media3.
package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ExtractorsFactory

typealias ClippingBuilder = ClipSettingsBuilder
typealias ClippingSettings = ClipSettings
typealias LiveConfigBuilder = LiveSettingsBuilder

fun MediaDataSourceFactory(context: Context): DataSource.Factory = DefaultDataSource.Factory(context)

fun MediaExtractors(): ExtractorsFactory = DefaultExtractorsFactory()

fun ExtractorFactoryAdapter(extractors: ExtractorsFactory) = ProgressiveMediaExtractor.Factory { BundledExtractorsAdapter(extractors) }

class LoadRetryPolicy(minimumLoadableRetryCount: Int) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount)

/** MediaItem.LocalConfiguration. */
class PlaybackTarget(val uri: Uri, val mimeType: String?, drm: Any?, streamKeys: List<Any?>, subtitles: List<Any?>, imageDurationMs: Long)

object ImmutableEntries {
    val EMPTY: List<Any?> = emptyList()
}

object MediaDetails {
    val EMPTY: MediaMetadata = MediaMetadata.EMPTY
}

/** A MediaItem (PlayerSourceLoader's MediaEntry; DataStoreLoadTask gives that name to a downloaded title): its id and, with a target, its uri and MIME type. */
class MediaItemEntry(mediaId: String, clip: ClipSettings, target: PlaybackTarget?, live: LiveSettings, metadata: MediaMetadata, request: RequestInfo) {
    val item: MediaItem = MediaItem.Builder().setMediaId(mediaId).setMediaMetadata(metadata)
        .apply { if (target != null) setUri(target.uri).setMimeType(target.mimeType) }.build()
}

object DrmSessions {
    val UNSUPPORTED: DrmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
}

fun ProgressiveSource(
    entry: MediaItemEntry, dataSourceFactory: DataSource.Factory, extractorFactory: ProgressiveMediaExtractor.Factory,
    drm: DrmSessionManager, retry: LoadErrorHandlingPolicy, continueLoadingCheckIntervalBytes: Int, unused: Any?,
): MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory).setDrmSessionManagerProvider { drm }
    .setLoadErrorHandlingPolicy(retry).setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
    .createMediaSource(entry.item)

fun m71.verifyThread() = T()

fun m71.setSources(sources: List<MediaSource>, startIndex: Int, startPositionMs: Long, resetToDefault: Boolean) =
    J(sources, startIndex, startPositionMs, resetToDefault)

fun m71.applyMutedState(isMuted: Boolean) {
    volume = if (isMuted) 0f else 1f
}
