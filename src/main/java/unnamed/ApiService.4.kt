package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * The base URL and token are read from their providers on every call, so changes apply from the
 * next request. Any non-2xx status throws HttpStatusException instead of returning a body.
 */
class ApiService(
    private val deviceId: String,
    private val deviceInfo: DeviceInfo? = null,
    private val appVersion: String,
    val baseUrlProvider: Provider<String>,
    val tokenProvider: Provider<String?>,
) {
    val json: Json = JsonCodec

    private val httpClient = createHttpClient()

    suspend fun getEpisodeAlertState(episodeId: Long): EpisodeAlertState {
        val endpoint = "/v1/me/episode-alerts/$episodeId"
        val token = tokenProvider()
        // Trimming the trailing slash keeps a base ending in "/" from producing a double slash
        // before the endpoint.
        val response = httpClient.get("${baseUrlProvider().trimEnd('/')}$endpoint") {
            addAuthHeaders(this, token)
            // On phones, catalog, people and title requests ask for the torrents catalog capability
            if (deviceInfo?.formFactor == "phone") {
                // The titles test matches only a path that is exactly "/v1/titles/" plus digits.
                // With no such prefix, substringAfter returns "" and toLongOrNull gives null, so
                // "/v1/titles/42" matches but "/v1/titles/42/seasons" does not. This
                // episode-alerts path never matches, so the capability is never sent here.
                if (endpoint.startsWith("/v1/catalog/") || endpoint.startsWith("/v1/people/") ||
                    endpoint.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
            header("Cache-Control", "no-cache")
        }
        if (!response.status.isSuccess()) {
            // Prefer the server's error message, fall back to the status code
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), text).message }.getOrNull()
            throw HttpStatusException(
                response.status.value,
                message?.takeIf { it.isNotBlank() } ?: "HTTP ${response.status.value}",
            )
        }
        // Decoding into the typed result is reached only for 2xx responses.
        return response.body()
    }

    suspend fun fetchCatalogFilters(): CatalogFilters {
        val endpoint = "/v1/catalog/filters"
        val token = tokenProvider()
        val response = httpClient.get("${baseUrlProvider().trimEnd('/')}$endpoint") {
            addAuthHeaders(this, token)
            // On phones, catalog, people and title requests ask for the torrents catalog capability
            if (deviceInfo?.formFactor == "phone") {
                // "/v1/catalog/filters" starts with "/v1/catalog/", so phones always send the
                // capability here.
                if (endpoint.startsWith("/v1/catalog/") || endpoint.startsWith("/v1/people/") ||
                    endpoint.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
        }
        if (!response.status.isSuccess()) {
            // Prefer the server's error message, fall back to the status code
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), text).message }.getOrNull()
            throw HttpStatusException(
                response.status.value,
                message?.takeIf { it.isNotBlank() } ?: "HTTP ${response.status.value}",
            )
        }
        return response.body()
    }

    suspend fun fetchHomeResponse(): HomeResponse {
        val endpoint = "/v1/catalog/home"
        val token = tokenProvider()
        val response = httpClient.get("${baseUrlProvider().trimEnd('/')}$endpoint") {
            addAuthHeaders(this, token)
            // On phones, catalog, people and title requests ask for the torrents catalog capability
            if (deviceInfo?.formFactor == "phone") {
                if (endpoint.startsWith("/v1/catalog/") || endpoint.startsWith("/v1/people/") ||
                    endpoint.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
        }
        if (!response.status.isSuccess()) {
            // Prefer the server's error message, fall back to the status code
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), text).message }.getOrNull()
            throw HttpStatusException(
                response.status.value,
                message?.takeIf { it.isNotBlank() } ?: "HTTP ${response.status.value}",
            )
        }
        return response.body()
    }

    suspend fun fetchHomeRow(id: String, offset: Int, limit: Int): RowItems {
        val endpoint = "/v1/catalog/home/row"
        val token = tokenProvider()
        val response = httpClient.get("${baseUrlProvider().trimEnd('/')}$endpoint") {
            addAuthHeaders(this, token)
            // On phones, catalog, people and title requests ask for the torrents catalog capability
            if (deviceInfo?.formFactor == "phone") {
                if (endpoint.startsWith("/v1/catalog/") || endpoint.startsWith("/v1/people/") ||
                    endpoint.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
            // offset and limit go to the server unchecked.
            parameter("id", id)
            parameter("offset", offset)
            parameter("limit", limit)
        }
        if (!response.status.isSuccess()) {
            // Prefer the server's error message, fall back to the status code
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), text).message }.getOrNull()
            throw HttpStatusException(
                response.status.value,
                message?.takeIf { it.isNotBlank() } ?: "HTTP ${response.status.value}",
            )
        }
        return response.body()
    }
}
