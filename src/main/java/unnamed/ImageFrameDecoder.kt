/*
 * Decodes an image into a bitmap for Coil from one of two kinds of source, holding a permit from a
 * shared semaphore during each decode. Kind 0 reads a Coil ImageSource stream with BitmapFactory.
 * Kind 1 uses ImageDecoder and may downsample to the requested width. Each public constructor
 * fixes the kind, which decides how decode casts source and extra.
 */
package unnamed

import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.ExifOrientationStrategy
import coil3.decode.ImageSource
import coil3.request.Options
import coil3.size.Dimension
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ImageFrameDecoder private constructor(
    val kind: Byte,
    val source: Any,
    val extra: Any,
    val options: Options,
    val semaphore: Semaphore
) {

    constructor(
        source: ImageSource,
        options: Options,
        semaphore: Semaphore,
        orientationStrategy: ExifOrientationStrategy
    ) : this(0, source, orientationStrategy, options, semaphore)

    constructor(
        source: ImageDecoder.Source,
        closeable: AutoCloseable,
        options: Options,
        semaphore: Semaphore
    ) : this(1, source, closeable, options, semaphore)

    // Decoding holds a permit of the semaphore; kind 0 decodes a stream, other kinds use ImageDecoder.
    suspend fun decode(): DecodeResult = when (kind.toInt()) {
        0 -> semaphore.withPermit {
            // runInterruptible lets cancellation interrupt the blocking stream decode.
            runInterruptible {
                val bitmap = (source as ImageSource).source().inputStream().use { stream ->
                    checkNotNull(BitmapFactory.decodeStream(stream)) { "BitmapFactory returned a null bitmap." }
                }
                DecodeResult(bitmap.asImage(), false)
            }
        }
        else -> semaphore.withPermit {
            var isSampled = false
            // The closeable is closed once decodeBitmap returns or throws.
            val bitmap = (extra as AutoCloseable).use {
                ImageDecoder.decodeBitmap(source as ImageDecoder.Source) { decoder, info, _ ->
                    val targetWidth = (options.size.width as? Dimension.Pixels)?.px
                    if (targetWidth != null && targetWidth > 0 && info.size.width > targetWidth) {
                        // Integer division sets the sample size: a width of 4000 with a target of
                        // 1000 gives 4. A width of 1500 gives 1, yet it is still marked as
                        // sampled.
                        decoder.setTargetSampleSize(info.size.width / targetWidth)
                        isSampled = true
                    }
                }
            }
            DecodeResult(bitmap.asImage(), isSampled)
        }
    }
}
