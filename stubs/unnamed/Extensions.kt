// Stand-in for ktor's response helpers under the renamed name Extensions: bodyChannel is
// HttpResponse.bodyAsChannel().
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.ByteReadChannel

object Extensions {
    @JvmStatic
    suspend fun bodyChannel(response: HttpResponse): ByteReadChannel = response.bodyAsChannel()
}
