package unnamed

import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CancellationException

/**
 * Reads and writes the TV guide's cache file text (TvGuideRepository's guideApi), in
 * TvGuideRepository.JSON; and the page requests of StreamResolver, whose answers carry their body.
 */
class HttpClient2 {
    private val client by lazy { createHttpClient() }

    /** GET with headers; the body is read up to maxBytes. A failed connection gives status 0 and the error. */
    suspend fun sendRequest(url: String, headers: Map<String, String>, timeoutMs: Long, maxBytes: Int): HttpResponse2 =
        send(HttpMethod.Get, url, headers, timeoutMs, maxBytes)

    /** POST with an empty body, as sendRequest. */
    suspend fun sendFormRequest(url: String, headers: Map<String, String>, timeoutMs: Long, maxBytes: Int): HttpResponse2 =
        send(HttpMethod.Post, url, headers, timeoutMs, maxBytes)

    private suspend fun send(method: HttpMethod, url: String, headers: Map<String, String>, timeoutMs: Long, maxBytes: Int): HttpResponse2 {
        val start = System.currentTimeMillis()
        return try {
            client.prepareRequest {
                this.method = method
                url(url)
                for ((k, v) in headers) header(k, v)
                if (method == HttpMethod.Post) setBody("")
                timeout { requestTimeoutMillis = timeoutMs }
            }.execute { response ->
                val body = HlsPlaylistFetcher(client).readPrefixText(response.bodyAsChannel(), maxBytes)
                HttpResponse2(response.status.value, System.currentTimeMillis() - start, body)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            HttpResponse2(0, System.currentTimeMillis() - start, "", "${e::class.java.simpleName}: ${e.message}")
        }
    }

    fun decodeConfig(text: String): ConfigModel = TvGuideRepository.JSON.decodeFromString(ConfigModel.serializer(), text)

    fun encodeConfig(config: ConfigModel): String = TvGuideRepository.JSON.encodeToString(ConfigModel.serializer(), config)
}
