// Stand-in for the RequestError (kind 0) and ReceiveError (kind 1) handlers of ktor's
// HttpCallValidator under the renamed name ErrorLambda: unwraps a cancellation, hands the cause to
// every error handler in order and passes it on.
package unnamed

import io.ktor.client.request.HttpRequest
import io.ktor.client.utils.unwrapCancellationException

class ErrorLambda(private val handlers: List<*>, completion: Any?, @JvmField val kind: Byte) :
    suspend (HttpRequest, Throwable) -> Throwable {
    override suspend fun invoke(request: HttpRequest, cause: Throwable): Throwable {
        val unwrapped = cause.unwrapCancellationException()
        for (handler in handlers) {
            @Suppress("UNCHECKED_CAST")
            (handler as suspend (Throwable, HttpRequest) -> Unit)(unwrapped, request)
        }
        return unwrapped
    }
}
