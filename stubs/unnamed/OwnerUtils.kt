// Stand-in for ktor's channel helpers under the renamed name OwnerUtils: readInto is
// ByteReadChannel.readAvailable.
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable

object OwnerUtils {
    @JvmStatic
    suspend fun readInto(channel: ByteReadChannel, buffer: ByteArray, offset: Int, length: Int): Int =
        channel.readAvailable(buffer, offset, length)
}
