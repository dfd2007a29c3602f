// Stand-in for the Send handler of ktor's HttpCallValidator under the renamed name
// ValidationLambda: sends the request on, then hands the response to every validator in order.
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

class ValidationLambda(private val validators: List<*>, completion: Any?, @JvmField val kind: Byte) :
    suspend (Send.Sender, HttpRequestBuilder) -> HttpClientCall {
    override suspend fun invoke(sender: Send.Sender, request: HttpRequestBuilder): HttpClientCall {
        val call = sender.proceed(request)
        for (validator in validators) {
            @Suppress("UNCHECKED_CAST")
            (validator as suspend (HttpResponse) -> Unit)(call.response)
        }
        return call
    }
}
