package unnamed

import io.ktor.utils.io.ByteReadChannel
import java.io.File

/**
 * Writes a download body to outputFile: appended after existingSize bytes when resuming, from the
 * start otherwise. progressListener gets the file's length after each chunk. FileDownloader does
 * the writing.
 */
class DownloadWriter(
    private val existingSize: Long,
    private val outputFile: File,
    private val progressListener: ActionHandler,
) {
    suspend fun writeFrom(channel: ByteReadChannel) {
        FileDownloader(existingSize, outputFile) { progressListener.invoke(it) }.write(channel, existingSize > 0)
    }
}
