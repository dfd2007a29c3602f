// Stand-ins for the library internals that VideoLoader's kinds 0-2 call under renamed or
// obfuscated names: DataStore's load and read (kinds 0-1: its coordinator's version, its state) and
// ktor's default response validation (kind 2: the call, its attributes, request and response, the
// plugin's keys and logger, the body's text and the response exceptions). The served DataStore and
// ktor client run these steps themselves; each name here hands on to them.
package unnamed

import androidx.datastore.core.DataStore
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.logging.KtorSimpleLogger
import org.slf4j.Logger

/** DataStore's State (a value read or a failed read). */
typealias LoadResult = Ranked

/** The coordinator's version under the name kinds 0-1 read it. */
fun ScopeWorker.indexProvider(): ScopeWorker.IdProvider = idProvider()

suspend fun ScopeWorker.IdProvider.current(): Int = currentId()

/** The store whose current value kind 1 reads (typed only: the served DataStore reads its own). */
val ScopeWorker.store: DataStore<Any?>
    get() = throw UnsupportedOperationException("the served DataStore reads its own value")

suspend fun <T> DataStore<T>.update(transform: suspend (T) -> T): T = updateData(transform)

/** HttpResponse: q its call, c its status. */
fun HttpResponse.q(): HttpClientCall = call

fun HttpResponse.c(): HttpStatusCode = status

/** HttpStatusCode's value. */
val HttpStatusCode.a: Int get() = value

/** HttpClientCall: its attributes, c its request, e its response. */
fun HttpClientCall.getAttributes(): Attributes = attributes

fun HttpClientCall.c(): HttpRequest = request

fun HttpClientCall.e(): HttpResponse = response

fun HttpRequest.getUrl() = url

/** Attributes: b get, c its map (what contains() reads), e put. */
fun <T : Any> Attributes.b(key: AttributeKey<T>): T = get(key)

@Suppress("UNCHECKED_CAST")
fun Attributes.c(): Map<AttributeKey<*>, Any> = allKeys.associateWith { get(it as AttributeKey<Any>) }

fun <T : Any> Attributes.e(key: AttributeKey<T>, value: T) = put(key, value)

/** The request's expectSuccess key (ktor's is internal; a key of the same name and type is equal to it). */
object gr1 {
    @JvmField val c = AttributeKey<Boolean>("ExpectSuccessAttributeKey")
}

/** The validation's marker key (a) and its logger (b). */
object hp0 {
    @JvmField val a = AttributeKey<Unit>("ValidateMark")
    @JvmField val b: Logger = KtorSimpleLogger("io.ktor.client.plugins.DefaultResponseValidation")
}

/** Logger.isTraceEnabled. */
object gv2 {
    @JvmStatic fun J(logger: Logger): Boolean = logger.isTraceEnabled
}

/** Logger.trace, with (c) and without (f) an exception. */
fun Logger.f(message: String) = trace(message)

fun Logger.c(message: String, error: Throwable) = trace(message, error)

/** The fallback charset of a body's text. */
object z20 {
    @JvmField val a: java.nio.charset.Charset = Charsets.UTF_8
}

typealias wx4 = io.ktor.utils.io.charsets.MalformedInputException

typealias l40 = ResponseException

/** The response exception of a status class: 1 redirect (3xx), 0 client (4xx), 2 server (5xx). */
fun r40(response: HttpResponse, text: String, kind: Int): l40 = when (kind) {
    1 -> RedirectResponseException(response, text)
    0 -> ClientRequestException(response, text)
    else -> ServerResponseException(response, text)
}
