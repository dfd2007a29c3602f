// Stand-in for ktor's HttpStatement under the renamed name n91: u runs the request on the client
// and hands the response to the block (HttpStatement.execute).
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

class n91(private val builder: ys1, private val client: ir1) {
    suspend fun <T> u(block: suspend (HttpResponse) -> T): T =
        HttpStatement(builder.builder, client.client).execute(block)
}
