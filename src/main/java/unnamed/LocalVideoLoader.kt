/*
 * Checks that a picked video URI points to storage on the device, then reads it within a
 * ten-second limit. A disallowed scheme or a timeout becomes a FileValidationException carrying a
 * message for the user. The object also keeps a small thread pool for I/O work.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withTimeoutOrNull

internal object LocalVideoLoader {
    /**
     * The pool is built once, when the object is first used, and allows at most two worker threads
     * at a time.
     */
    val ioExecutor = createExecutor(2)

    suspend fun loadLocalVideo(context: Context, uri: Uri): LoadSuccess {
        // Only the content and file schemes get through. An http URI, or one with a null scheme,
        // throws before any read starts.
        if (uri.scheme !in listOf("content", "file"))
            throw FileValidationException(
                    "Нужен файл на устройстве. Выберите видео: MP4, MKV, WebM, AVI, MOV, 3GP, " +
                            "TS, MPEG/VOB или FLV. Для максимальной совместимости — MP4 с видео " +
                            "H.264 и звуком AAC."
            )
        // withTimeoutOrNull gives null after 10,000 ms, and the elvis turns that null into an
        // exception. Cancellation only takes effect at a suspension point inside readLocalVideo.
        return withTimeoutOrNull(10_000L) {
            readLocalVideo(context, uri)
        }
                ?: throw FileValidationException("Не удалось прочитать файл за 10 секунд. " +
                        "Проверьте накопитель и выберите видео заново.")
    }

    private fun createExecutor(maxPoolSize: Int): ThreadPoolExecutor {
        // There are no core threads and a SynchronousQueue, so nothing is ever queued. Each task
        // goes straight to an idle thread or starts a new one, up to maxPoolSize, and with the
        // default policy any task beyond that is rejected. Idle threads end after 30 seconds, so
        // the pool can shrink to zero.
        return ThreadPoolExecutor(
                // corePoolSize
                0,
                // maximumPoolSize
                maxPoolSize,
                // keepAliveTime
                30L,
                // timeUnit
                TimeUnit.SECONDS,
                // workQueue
                SynchronousQueue<Runnable>(),
                // threadFactory
                LocalVideoThreadFactory(0),
        )
    }
}
