package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a download body to outputFile: appended after existingSize bytes when resuming, from the
 * start otherwise. progressListener gets the file's length after each chunk.
 */
class DownloadWriter(
    private val existingSize: Long,
    private val outputFile: File,
    private val progressListener: ActionHandler,
) {
    suspend fun writeFrom(channel: ByteReadChannel) {
        val buffer = ByteArray(64 * 1024)
        var written = existingSize
        FileOutputStream(outputFile, existingSize > 0).use { out ->
            while (true) {
                val n = channel.readAvailable(buffer, 0, buffer.size)
                if (n < 0) break
                if (n == 0) {
                    if (channel.isClosedForRead) break
                    continue
                }
                out.write(buffer, 0, n)
                written += n
                progressListener.invoke(written)
            }
        }
    }
}
