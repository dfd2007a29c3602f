// Stand-ins for the media3 names that VideoPlayer's ExoPlayer set-up calls under obfuscated names
// (ExoPlayer.Builder, the renderers, HTTP, cache and media-source factories, the load control,
// track-selection parameters, tracks and media items), each handing on to the real media3 class.
package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import com.google.common.collect.ImmutableList

/** ExoPlayer.Builder: f renderers, e media sources, d load control, b audio attributes (with focus),
 * c pause on noisy output, m/n the seek back/forward steps, r built, a build. */
class z61(context: Context) {
    private val builder = ExoPlayer.Builder(context)
    private var mediaSourceFactory: MediaSource.Factory? = null

    @JvmField
    var m: Long = C.DEFAULT_SEEK_BACK_INCREMENT_MS

    @JvmField
    var n: Long = C.DEFAULT_SEEK_FORWARD_INCREMENT_MS

    @JvmField
    var r = false

    fun f(factory: RenderersFactory) {
        builder.setRenderersFactory(factory)
    }

    fun e(factory: MediaSource.Factory) {
        mediaSourceFactory = factory
        builder.setMediaSourceFactory(factory)
    }

    fun d(loadControl: LoadControl) {
        builder.setLoadControl(loadControl)
    }

    fun b(attributes: dj) {
        builder.setAudioAttributes(attributes.attributes, true)
    }

    fun c() {
        builder.setHandleAudioBecomingNoisy(true)
    }

    fun a(): m71 {
        r = true
        return m71(builder.setSeekBackIncrementMs(m).setSeekForwardIncrementMs(n).build(), mediaSourceFactory)
    }
}

/** AudioAttributes for media of the given content type. */
class dj(contentType: Int) {
    val attributes: AudioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(contentType).build()
}

/** DefaultRenderersFactory; c is decoder fallback. */
class gp0(context: Context) : DefaultRenderersFactory(context) {
    var c: Boolean = false
        set(value) {
            field = value
            setEnableDecoderFallback(value)
        }
}

/** DefaultHttpDataSource.Factory's settings: n cross-protocol redirects, h/m connect and read
 * timeouts, b the User-Agent, a(headers) the request properties; read on every new source. */
class wn0 : DataSource.Factory {
    @JvmField
    var n = false

    @JvmField
    var h = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS

    @JvmField
    var m = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS

    @JvmField
    var b: String? = null

    private val properties = HashMap<String, String>()

    fun a(headers: Map<String, String>) {
        properties.clear()
        properties.putAll(headers)
    }

    override fun createDataSource(): DataSource = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(n).setConnectTimeoutMs(h).setReadTimeoutMs(m)
        .setUserAgent(b).setDefaultRequestProperties(HashMap(properties)).createDataSource()
}

/** CacheDataSource.Factory: a the cache, h the upstream factory, m the flags. */
class kw : DataSource.Factory {
    @JvmField
    var a: Any? = null

    @JvmField
    var h: DataSource.Factory? = null

    @JvmField
    var m = 0

    override fun createDataSource(): DataSource = CacheDataSource.Factory().setCache(a as Cache)
        .setUpstreamDataSourceFactory(h).setFlags(m).createDataSource()
}

typealias so0 = DefaultMediaSourceFactory

/** DefaultAllocator (trimming on reset, 64 KiB segments). */
class x30(kind: Byte) {
    val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
}

/** DefaultLoadControl from its buffer durations (the first of each audio/video pair) and sizes (a
 * subclass: media3's player calls LoadControl's default methods, which delegation would not forward). */
class oo0(
    allocator: x30,
    minBufferMs: Int, minBufferVideoMs: Int, maxBufferMs: Int, maxBufferVideoMs: Int,
    bufferForPlaybackMs: Int, bufferForPlaybackLocalMs: Int,
    bufferForPlaybackAfterRebufferMs: Int, bufferForPlaybackAfterRebufferLocalMs: Int,
    targetBufferBytes: Int, prioritizeTimeOverSizeThresholds: Boolean, playerTargetBufferBytes: Map<String, Int>,
) : DefaultLoadControl(allocator.allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
    targetBufferBytes, prioritizeTimeOverSizeThresholds, 0, false) {
    companion object {
        /** DefaultLoadControl's assertGreaterOrEqual. */
        @JvmStatic
        fun a(value: Int, min: Int, name: String, minName: String) = require(value >= min) { "$name cannot be less than $minName" }
    }
}

/** The player-name key of the per-player buffer sizes (PlayerId's unset name). */
object xf3 {
    object c {
        const val a = ""
    }
}

/** media3's Assertions.checkState. */
object a90 {
    /** rememberComposableLambda. */
    @JvmStatic
    fun a0(key: Int, block: Any, composer: qi1): z80 = ComposableLambda(key, true, block)

    @JvmStatic
    fun A(expression: Boolean) = androidx.media3.common.util.Assertions.checkState(expression)

    // kotlinx-coroutines' catchImpl under the same name, as CoroutineBridge kind 1 calls it.
    /** catchImpl: the upstream's failure, or null when it completed; a downstream failure is rethrown. */
    @JvmStatic suspend fun l(flow: xj0, collector: ac1): Throwable? {
        var downstream: Throwable? = null
        try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === downstream || e is kotlin.coroutines.cancellation.CancellationException) throw e
            return e
        }
        return null
    }
}

/** TrackSelectionParameters. */
class iq0(@JvmField val parameters: TrackSelectionParameters) {
    constructor(builder: hq0) : this(builder.a().parameters)
}

/** TrackSelectionParameters.Builder: a/b the maximum video width and height, i the audio language,
 * b(type) clears a type's overrides, n(type, disabled), g(width, height), h(override), a() build. */
class hq0(from: iq0) {
    private val builder = from.parameters.buildUpon()

    @JvmField
    var a = from.parameters.maxVideoWidth

    @JvmField
    var b = from.parameters.maxVideoHeight

    fun i(language: String) {
        builder.setPreferredAudioLanguage(language)
    }

    fun b(trackType: Int) {
        builder.clearOverridesOfType(trackType)
    }

    fun n(trackType: Int, disabled: Boolean) {
        builder.setTrackTypeDisabled(trackType, disabled)
    }

    fun g(maxWidth: Int, maxHeight: Int) {
        a = maxWidth
        b = maxHeight
    }

    fun h(override: vz4) {
        builder.setOverrideForType(override)
    }

    /** Unidentified setters of the set-up's defaults; they change nothing here. */
    fun f() {}

    fun c() {}

    fun a(): iq0 = iq0(builder.setMaxVideoSize(a, b).build())
}

typealias vz4 = TrackSelectionOverride
typealias e05 = Tracks
typealias d05 = Tracks.Group

/** Tracks' groups. */
val Tracks.a: List<Tracks.Group> get() = groups

/** Tracks.Group: a its length, a(i) a format, b its media track group, b(i, exceed) whether a track
 * is supported, e which tracks are selected. */
val Tracks.Group.a: Int get() = length

fun Tracks.Group.a(index: Int): Format = getTrackFormat(index)

val Tracks.Group.b: TrackGroup get() = mediaTrackGroup

fun Tracks.Group.b(index: Int, allowExceedsCapabilities: Boolean) = isTrackSupported(index, allowExceedsCapabilities)

val Tracks.Group.e: BooleanArray get() = BooleanArray(length) { isTrackSelected(it) }

/** TrackGroup's track type. */
val TrackGroup.c: Int get() = type

/** Format's label and language. */
val Format.b: String? get() = label

val Format.d: String? get() = language

/** MediaItem.LocalConfiguration: the URI, MIME type and side-loaded subtitles. */
class lp2(
    val uri: Uri, val mimeType: String?, drm: Any?, streamKeys: List<Any>,
    val subtitles: List<MediaItem.SubtitleConfiguration>, imageDurationMs: Long,
)

typealias gb1 = MediaItem.ClippingConfiguration.Builder

/** MediaItem.ClippingProperties. */
class ip2(builder: gb1) {
    val configuration: MediaItem.ClippingConfiguration = builder.build()
}

/** MediaItem.DrmConfiguration.Builder (none is set here). */
class i61

typealias jp2 = MediaItem.LiveConfiguration.Builder

/** MediaItem.LiveConfiguration. */
class kp2(builder: jp2) {
    val configuration: MediaItem.LiveConfiguration = builder.build()
}

object tp2 {
    @JvmField
    val C: MediaMetadata = MediaMetadata.EMPTY
}

object mp2 {
    @JvmField
    val a: MediaItem.RequestMetadata = MediaItem.RequestMetadata.EMPTY
}

/** MediaItem, built through MediaItem.Builder. */
class pp2(
    mediaId: String, clipping: ip2, local: lp2?, live: kp2, metadata: MediaMetadata, request: MediaItem.RequestMetadata,
) {
    val item: MediaItem = MediaItem.Builder().setMediaId(mediaId).setClippingConfiguration(clipping.configuration)
        .setLiveConfiguration(live.configuration).setMediaMetadata(metadata).setRequestMetadata(request)
        .apply { if (local != null) setUri(local.uri).setMimeType(local.mimeType).setSubtitleConfigurations(local.subtitles) }
        .build()
}

/** ImmutableList.of(). */
object js3 {
    @JvmField
    val n: ImmutableList<MediaItem.SubtitleConfiguration> = ImmutableList.of()
}

/** ImmutableList.of(element). */
object rw1 {
    @JvmStatic
    fun <T : Any> o(element: T): ImmutableList<T> = ImmutableList.of(element)
}
