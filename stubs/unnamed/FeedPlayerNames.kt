// Stand-ins for the media3 names that PlaybackProgressController (the vertical feed's player) builds
// its ExoPlayer with, a third set of renamed names (HTTP, cache and media-source factories, the
// allocator and load control, track-selection parameters); each hands on to media3.
package unnamed

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.flow.stateIn

/** DefaultHttpDataSource.Factory's settings. */
class HttpConfig : DataSource.Factory {
    @JvmField var crossProtocolRedirectEnabled = false
    @JvmField var readTimeoutMs = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS
    @JvmField var connectTimeoutMs = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS
    private val properties = HashMap<String, String>()

    /** setDefaultRequestProperties: the stream's headers, sent with every later request. */
    fun update(headers: Map<String, String>) {
        properties.clear()
        properties.putAll(headers)
    }

    override fun createDataSource(): DataSource = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(crossProtocolRedirectEnabled).setReadTimeoutMs(readTimeoutMs)
        .setConnectTimeoutMs(connectTimeoutMs).setDefaultRequestProperties(HashMap(properties)).createDataSource()
}

/** CacheDataSource.Factory: the cache, the upstream factory and the flags. */
class SourceConfig : DataSource.Factory {
    @JvmField var dataSourceFactory: Any? = null
    @JvmField var loadErrorHandlingPolicy: DataSource.Factory? = null
    @JvmField var primaryTargetWindowOffsetDefaultPositionMs = 0

    override fun createDataSource(): DataSource = CacheDataSource.Factory().setCache(dataSourceFactory as Cache)
        .setUpstreamDataSourceFactory(loadErrorHandlingPolicy).setFlags(primaryTargetWindowOffsetDefaultPositionMs).createDataSource()
}

/** DefaultMediaSourceFactory over a data source factory. */
class MediaSourceFactory(config: DataSource.Factory) : MediaSource.Factory by DefaultMediaSourceFactory(config)

/** DefaultAllocator (kind 2: trimming on reset, media3's segment size). */
class DefaultAllocator(kind: Byte) {
    val allocator = androidx.media3.exoplayer.upstream.DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
}

/** DefaultLoadControl from its buffer durations (the streaming value of each pair) and sizes. */
class BufferProperties(
    allocator: DefaultAllocator,
    minBufferMs: Int, minBufferLocalMs: Int, maxBufferMs: Int, maxBufferLocalMs: Int,
    bufferForPlaybackMs: Int, bufferForPlaybackLocalMs: Int,
    afterRebufferMs: Int, afterRebufferLocalMs: Int,
    targetBufferBytes: Int, prioritizeTime: Boolean, playerTargetBytes: Map<String, Int>,
) : DefaultLoadControl(allocator.allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, afterRebufferMs,
    playerTargetBytes[""] ?: targetBufferBytes, prioritizeTime, 0, false) {
    companion object {
        /** DefaultLoadControl's assertGreaterOrEqual. */
        @JvmStatic
        fun define(value: Int, min: Int, name: String, minName: String) = require(value >= min) { "$name cannot be less than $minName" }
    }
}

/** The per-player buffer sizes' key of a track type (PlayerId's unset name). */
enum class TrackTypes(@JvmField val defaultKey: String) { VIDEO("") }

/** TrackSelectionParameters. */
class PlayerParameters(@JvmField val parameters: TrackSelectionParameters)

/** TrackSelectionParameters.Builder. */
class PlayerParametersBuilder(from: PlayerParameters) {
    private val builder = from.parameters.buildUpon()

    fun setPreferredAudioLanguage(language: String) { builder.setPreferredAudioLanguage(language) }
    fun clearVideoOverrides() { builder.clearOverridesOfType(C.TRACK_TYPE_VIDEO) }
    fun clearAudioOverrides() { builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO) }
    fun clearTrackSelections() { builder.clearOverrides() }
    fun clearSelectionOverrides(trackType: Int) { builder.clearOverridesOfType(trackType) }
    fun setTrackTypeDisabled(trackType: Int, disabled: Boolean) { builder.setTrackTypeDisabled(trackType, disabled) }
    fun setVideoSurface(override: TrackSelectionOverride) { builder.setOverrideForType(override) }
    fun build(): PlayerParameters = PlayerParameters(builder.build())
}

/** kotlinx's stateIn and asStateFlow. */
object FlowOperators {
    @JvmStatic
    fun stateIn(flow: kotlinx.coroutines.flow.Flow<Any?>, scope: kotlinx.coroutines.CoroutineScope, started: kotlinx.coroutines.flow.SharingStarted, initial: Any?) =
        flow.stateIn(scope, started, initial)

    @JvmStatic
    fun asStateFlow(flow: StateFlowImpl): kotlinx.coroutines.flow.StateFlow<Any?> = flow
}

/** kotlinx's SharingStarted. */
object SharingPolicy {
    @JvmField val Eagerly: kotlinx.coroutines.flow.SharingStarted = kotlinx.coroutines.flow.SharingStarted.Eagerly
}

/** A kotlinx Channel whose trySend Java callers reach. */
class FeedEventChannel(@JvmField val channel: kotlinx.coroutines.channels.Channel<Any?>) {
    fun trySend(element: Any?): Boolean = channel.trySend(element).isSuccess
}
