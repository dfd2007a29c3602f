// Type-only stand-ins for the library parts merged into SafDocumentHelper (media3's codec adapter
// factory and EmojiCompat's metadata loader): nothing running reaches them, so their work throws;
// CapabilityFlags, MimeTypes and Log hand on to media3 and android.util.Log.
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ThreadFactory

/** media3's MediaCodecAdapter.Factory. */
interface MediaAdapterFactory {
    fun createAdapter(configuration: SampleInput): MediaCodecAdapter
}

/** media3's MediaCodecAdapter. */
interface MediaCodecAdapter

/** media3's MediaCodecAdapter.Configuration: the format a codec is made for. */
class SampleInput(@JvmField val format: TrackFormat)

/** media3's DefaultMediaCodecAdapterFactory. */
class DefaultAdapterFactory(kind: Int) : MediaAdapterFactory {
    override fun createAdapter(configuration: SampleInput): MediaCodecAdapter = throw UnsupportedOperationException("media3 codec adapters are not run here")
}

/** media3's AsynchronousMediaCodecAdapter.Factory. */
class AsyncAdapterFactory(callbackThread: CodecThreadPlan, queueingThread: CodecThreadPlan) : MediaAdapterFactory {
    @JvmField var synchronizeCodecInteractions = false

    override fun createAdapter(configuration: SampleInput): MediaCodecAdapter = throw UnsupportedOperationException("media3 codec adapters are not run here")
}

/** The supplier of an adapter's callback or queueing thread (track type, role). */
class CodecThreadPlan(trackType: Int, role: Int)

/** media3's RendererCapabilities.create. */
object CapabilityFlags {
    @JvmStatic
    fun create(format: Int, adaptive: Int, tunneling: Int, hardwareAcceleration: Int): Int =
        androidx.media3.exoplayer.RendererCapabilities.create(format, adaptive, tunneling, hardwareAcceleration)
}

/** media3's MimeTypes. */
object MimeTypes {
    @JvmStatic
    fun isImage(mimeType: String?): Boolean = androidx.media3.common.MimeTypes.isImage(mimeType)

    @JvmStatic
    fun getTrackType(mimeType: String?): Int = androidx.media3.common.MimeTypes.getTrackType(mimeType)
}

/** EmojiCompat's MetadataRepoLoader. */
interface StartupInitializer {
    fun initialize(callback: Configuration2)
}

/** EmojiCompat's MetadataRepoLoaderCallback. */
interface Configuration2

/** A thread factory naming its threads. */
class NamedThreadFactory(private val name: String, priority: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}

/** EmojiCompat's font metadata load (not in the tree). */
class LoaderTask(helper: Any?, callback: Configuration2, executor: Executor, kind: Int) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("emoji metadata is not loaded here")
}

/** android.util.Log under its simple name. */
object Log {
    @JvmStatic
    fun d(tag: String, message: String): Int = android.util.Log.d(tag, message)
}
