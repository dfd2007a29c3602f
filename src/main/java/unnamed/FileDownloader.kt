/*
 * Streams an HTTP response body into the destination file and reports the running byte total after
 * each chunk. A 206 response is appended after startOffset bytes; any other success status
 * overwrites the file. A 416 response returns without writing, and other non-success statuses
 * throw HttpStatusException.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import java.io.File
import java.io.FileOutputStream

class FileDownloader(
    private val startOffset: Long,
    private val destination: File,
    private val onProgress: (Long) -> Unit,
) {
    suspend fun download(response: HttpResponse) {
        // A 416 means the requested range cannot be served, so the file is left untouched.
        if (response.status == HttpStatus.RANGE_NOT_SATISFIABLE) return
        if (!HttpStatusChecks.isSuccess(response.status)) {
            throw HttpStatusException(response.status.value, "HTTP " + response.status.value)
        }
        // A partial response continues the existing file
        val append = response.status == HttpStatus.PARTIAL_CONTENT
        val channel = Extensions.bodyChannel(response)
        write(channel, append)
    }

    /** Writes the body to destination, after its first startOffset bytes when appending. */
    suspend fun write(channel: io.ktor.utils.io.ByteReadChannel, append: Boolean) {
        val buf = ByteArray(65536)
        // When appending, progress counts from startOffset: with startOffset 1000 and a first
        // chunk of 500 bytes, onProgress receives 1500.
        var total = if (append) startOffset else 0L
        FileOutputStream(destination, append).use { out ->
            while (true) {
                val n = ChannelReads.readAvailable(channel, buf, 0, buf.size)
                if (n < 0) break
                // A zero-length read keeps looping until the channel reports it is closed for
                // reading.
                if (n == 0) {
                    if (channel.isClosedForRead) break
                    continue
                }
                out.write(buf, 0, n)
                total += n
                onProgress(total)
            }
        }
    }
}
