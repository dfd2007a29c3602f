// Stand-ins for media3's ExoPlayer.Builder and the parts the live-TV player builds its ExoPlayer
// from, under their renamed names (StreamPlayerViewModel); each hands on to media3.
package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.Assertions
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

/** ExoPlayer.Builder. */
class PlayerBuilder(private val context: Context) {
    private val builder = ExoPlayer.Builder(context)
    var isBuilt = false
    var meterSupplier: LoadControlFactory? = null
    private var sourceFactory: MediaSource.Factory? = null

    fun setTrackSelectorFactory(factory: TrackSelectorFactory) {
        builder.setTrackSelector(DefaultTrackSelector(context, DefaultTrackSelector.Parameters.Builder(context)
            .setExceedRendererCapabilitiesIfNecessary(factory.enableFallback).build()))
    }

    fun setSourceFactory(factory: ConfigSource) {
        sourceFactory = factory
        builder.setMediaSourceFactory(factory)
    }

    fun setBufferConfig(config: BufferConfig) {
        builder.setLoadControl(config)
    }

    fun setRendererFactory(factory: RendererFactory) {
        builder.setRenderersFactory(DefaultRenderersFactory(context))
    }

    fun setMediaSourceFactory(factory: MediaSource.Factory) {
        sourceFactory = factory
        builder.setMediaSourceFactory(factory)
    }

    fun setLoadControl(loadControl: androidx.media3.exoplayer.LoadControl) {
        builder.setLoadControl(loadControl)
    }

    /** The last builder step before build (unidentified); media3's defaults stand. */
    fun configure() {
    }

    fun build(): FeatureFlags {
        meterSupplier?.let { builder.setBandwidthMeter(it.meter) }
        isBuilt = true
        return m71(builder.build(), sourceFactory)
    }
}

/** DefaultTrackSelector's factory: enableFallback lets it exceed the renderers' capabilities. */
class TrackSelectorFactory(context: Context) {
    var enableFallback = false
}

/** DefaultBandwidthMeter with initial bitrate estimates by network type (C.TIME_UNSET: none). */
class AllocatorFactory(context: Context, bitrates: Map<Int, Long>) {
    val meter: BandwidthMeter = DefaultBandwidthMeter.Builder(context).apply {
        bitrates.forEach { (type, rate) -> if (rate != C.TIME_UNSET) setInitialBitrateEstimate(type, rate) }
    }.build()
}

/** The merged supplier lambda that gives the builder its bandwidth meter. */
class LoadControlFactory(private val allocator: AllocatorFactory, kind: Byte) {
    val meter: BandwidthMeter get() = allocator.meter
}

/** A value no argument may be (Assertions.checkArgument's sentinel). */
object Sentinels {
    @JvmField
    val NONE = Any()
}

/** DefaultMediaSourceFactory over an HTTP data source factory (HLS comes with the hls module). */
class ConfigSource(config: DataSource.Factory) : MediaSource.Factory by DefaultMediaSourceFactory(config)

/** DefaultHttpDataSource.Factory; its settings and headers are read each time a source opens. */
class MediaSourceConfig : DataSource.Factory {
    var allowRedirects = false
    var connectTimeoutMs = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS
    var readTimeoutMs = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS
    var userAgent: String? = null
    private var headers: Map<String, String> = emptyMap()

    fun setRequestHeaders(headers: Map<String, String>) {
        this.headers = headers
    }

    override fun createDataSource(): DataSource = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(allowRedirects)
        .setConnectTimeoutMs(connectTimeoutMs)
        .setReadTimeoutMs(readTimeoutMs)
        .setUserAgent(userAgent)
        .setDefaultRequestProperties(headers)
        .createDataSource()
}

/** DefaultAllocator (kind 2: trimming on reset, media3's segment size). */
class BufferConfigBuilder(kind: Byte) {
    val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
}

/**
 * DefaultLoadControl in its later form (streaming and local values apart, target bytes by player
 * name); media3 1.8 takes one of each, so the streaming values are used.
 */
class BufferConfig(
    builder: BufferConfigBuilder,
    minBufferMs: Int, localMinBufferMs: Int, maxBufferMs: Int, localMaxBufferMs: Int,
    bufferForPlaybackMs: Int, localBufferForPlaybackMs: Int,
    afterRebufferMs: Int, localAfterRebufferMs: Int,
    targetBufferBytes: Int, prioritizeTime: Boolean, playerTargetBytes: Map<String, Int>,
) : DefaultLoadControl(
    builder.allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, afterRebufferMs,
    playerTargetBytes[PlayerId.UNSET.name] ?: targetBufferBytes, prioritizeTime, 0, false,
) {
    companion object {
        @JvmStatic
        fun checkAtLeast(value: Int, other: Int, name: String, otherName: String) =
            Assertions.checkArgument(value >= other, "$name cannot be less than $otherName")
    }
}

/** The renderers factory supplier (kind 3: media3's default renderers). */
class RendererFactory(kind: Int)

/** TrackSelectionParameters. */
class TrackParameters(val params: TrackSelectionParameters) {
    constructor(builder: TrackParametersBuilder) : this(builder.build())
}

/** TrackSelectionParameters.Builder: sizeLimit caps the video's width and height. */
class TrackParametersBuilder(private val base: TrackParameters) {
    var sizeLimit = Int.MAX_VALUE

    fun build(): TrackSelectionParameters = base.params.buildUpon().setMaxVideoSize(sizeLimit, sizeLimit).build()
}

/** MediaItem and the builders its constructor takes; the item plays its local configuration's uri. */
class MediaSourceHolder(
    private val mediaId: String, clip: ClipSettings, private val local: LocalSettings?,
    live: LiveSettings, metadata: MetadataInfo, request: RequestInfo,
) {
    fun toMediaItem(): MediaItem =
        MediaItem.Builder().setMediaId(mediaId).setUri(local?.uri).setMimeType(local?.mimeType).build()
}

/** MediaItem.LocalConfiguration. */
class LocalSettings(val uri: Uri, val mimeType: String, drm: Any?, streamKeys: List<Any>, subtitles: List<Any>, imageDurationMs: Long)

class ClipSettingsBuilder
class ClipSettings(builder: ClipSettingsBuilder)
class DrmSettingsBuilder
class LiveSettingsBuilder
class LiveSettings(builder: LiveSettingsBuilder)

class MetadataInfo private constructor() {
    companion object {
        @JvmField
        val EMPTY = MetadataInfo()
    }
}

class RequestInfo private constructor() {
    companion object {
        @JvmField
        val EMPTY = RequestInfo()
    }
}

/** ImmutableList.of(). */
object SourceList {
    @JvmField
    val EMPTY: List<Any> = emptyList()
}

/** SharingStarted's default for the view model's settings. */
object StartStrategy {
    @JvmField
    val DEFAULT: kotlinx.coroutines.flow.SharingStarted = kotlinx.coroutines.flow.SharingStarted.Eagerly
}
