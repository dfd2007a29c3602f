package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * Base URL and token are looked up again on every call, so a change to either applies to the next
 * request without rebuilding this service.
 */
class ApiService(
    private val httpClient: HttpClient,
    private val json: Json,
    private val baseUrlProvider: suspend () -> String,
    private val tokenProvider: suspend () -> String?,
    val deviceId: String,
    val deviceInfo: DeviceInfo? = null,
) {

    suspend fun getSearchHistory(): List<String> {
        val path = "/v1/me/search-history"
        val token = tokenProvider()
        val response = httpClient.get("${baseUrlProvider().trimEnd('/')}$path") {
            addAuthHeaders(token)
            // Phone devices ask for the torrents catalog capability on catalog, people and title paths.
            if (deviceInfo?.deviceFamily == "phone" &&
                (
                    path.startsWith("/v1/catalog/") ||
                        path.startsWith("/v1/people/") ||
                        path.substringAfter("/v1/titles/", "").toIntOrNull() != null
                    )
            ) {
                parameter("catalogCapability", "torrents")
            }
        }
        if (!response.status.isSuccess()) {
            // A body that cannot be read becomes "", so decoding fails below and the generic
            // message is used.
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            // A body that is not an ApiErrorBody, or whose message is blank, gives "HTTP <code>",
            // e.g. "HTTP 503".
            val message = runCatching {
                json.decodeFromString(ApiErrorBody.serializer(), text).message
            }.getOrNull()?.takeIf(String::isNotBlank)
            throw HttpStatusException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        // Decoding runs only on 2xx responses; errors never reach this line.
        return response.body()
    }

    suspend fun addSearchHistory(query: String): List<String> {
        // The token is taken before the request is built, so a null token reaches addAuthHeaders.
        val token = tokenProvider()
        val response = httpClient.post("${baseUrlProvider().trimEnd('/')}/v1/me/search-history") {
            addAuthHeaders(token)
            contentType(ContentType.Application.Json)
            setBody(SearchQueryBody(query))
        }
        if (!response.status.isSuccess()) {
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching {
                json.decodeFromString(ApiErrorBody.serializer(), text).message
            }.getOrNull()?.takeIf(String::isNotBlank)
            throw HttpStatusException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    suspend fun removeSearchHistory(query: String): List<String> {
        val token = tokenProvider()
        val response = httpClient.post("${baseUrlProvider().trimEnd('/')}/v1/me/search-history/remove") {
            addAuthHeaders(token)
            contentType(ContentType.Application.Json)
            setBody(SearchQueryBody(query))
        }
        if (!response.status.isSuccess()) {
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching {
                json.decodeFromString(ApiErrorBody.serializer(), text).message
            }.getOrNull()?.takeIf(String::isNotBlank)
            throw HttpStatusException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    suspend fun submitAuthReview(
        reviewToken: String,
        decision: String,
    ): DeviceLoginState {
        // No auth headers and no tokenProvider call here; only reviewToken and decision are sent.
        val response = httpClient.post("${baseUrlProvider().trimEnd('/')}/v1/auth/review") {
            contentType(ContentType.Application.Json)
            setBody(
                ReviewBody(
                    reviewToken = reviewToken,
                    decision = decision,
                ),
            )
        }
        if (!response.status.isSuccess()) {
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching {
                json.decodeFromString(ApiErrorBody.serializer(), text).message
            }.getOrNull()?.takeIf(String::isNotBlank)
            throw HttpStatusException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

}
