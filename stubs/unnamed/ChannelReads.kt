// Stand-in for ktor's ByteReadChannel.readAvailable under the renamed name ChannelReads.
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable

object ChannelReads {
    @JvmStatic
    suspend fun readAvailable(channel: ByteReadChannel, buffer: ByteArray, offset: Int, length: Int): Int =
        channel.readAvailable(buffer, offset, length)
}
