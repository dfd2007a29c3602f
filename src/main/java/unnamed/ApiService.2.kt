package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.encodeURLPathPart
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * Each request reads the token and base URL from the providers afresh, so changes to either apply
 * to the next call.
 */
class ApiService(
    val httpClient: HttpClient,
    val json: Json,
    val baseUrlProvider: SuspendProvider,
    val tokenProvider: SuspendProvider,
    val appId: String,
    val deviceInfo: DeviceInfo?,
    val appVersion: String,
) {

    /**
     * Gets details for the given vertical.
     */
    suspend fun getVerticalDetails(slug: String): VerticalDetails {
        // The slug is percent-encoded so reserved characters in it can't change the request path.
        val path = "/v1/verticals/" + slug.encodeURLPathPart()
        // The cast throws if the provider yields null or a non-String, before any request is sent.
        val token = tokenProvider.get() as String
        val baseUrl = baseUrlProvider.get() as String

        // Add auth token and device info to headers if available
        val fullUrl = baseUrl.trimEnd('/') + path
        val response = httpClient.get(fullUrl) {
            addAuthHeaders(this, token)
            // Phone clients advertise the torrents capability on catalog, people and title requests
            val formFactor = if (deviceInfo != null) "phone" else null
            if (formFactor == "phone") {
                if (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/")
                    || path.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
        }
        // isSuccess() accepts only 2xx, so the body is decoded as VerticalDetails only on success.
        if (!response.status.isSuccess()) {
            // If reading the body fails, the empty fallback makes the JSON decode fail too, and
            // the message falls back to the status.
            val errorText = runCatching { response.bodyAsText() }.getOrDefault("")
            val errorMessage = runCatching { json.decodeFromString(ApiError.serializer(), errorText).message }.getOrNull()
            // A missing or blank server message becomes "HTTP <code>", e.g. "HTTP 404".
            throw ApiException(
                response.status.value,
                errorMessage?.takeIf { !it.isBlank() } ?: "HTTP " + response.status.value
            )
        }
        return response.body<VerticalDetails>()

    }

    /**
     * Gets stream links for the given vertical.
     */
    suspend fun getVerticalStream(
        slug: String,
        season: Int,
        episode: Int,
        refresh: Boolean = false,
    ): VerticalStream {
        val path = "/v1/verticals/${slug.encodeURLPathPart()}/stream"
        val token = tokenProvider.get() as String
        val baseUrl = baseUrlProvider.get() as String

        val fullUrl = baseUrl.trimEnd('/') + path
        val response = httpClient.get(fullUrl) {
            addAuthHeaders(this, token)
            // Phone clients advertise the torrents capability on catalog, people and title requests
            val formFactor = if (deviceInfo != null) "phone" else null
            if (formFactor == "phone") {
                if (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/")
                    || path.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
            parameter("season", season)
            parameter("episode", episode)
            // refresh is sent as "1" only when true; otherwise the parameter is left out.
            if (refresh) parameter("refresh", "1")

        }
        if (!response.status.isSuccess()) {
            val errorText = runCatching { response.bodyAsText() }.getOrDefault("")
            val errorMessage = runCatching { json.decodeFromString(ApiError.serializer(), errorText).message }.getOrNull()
            throw ApiException(
                response.status.value,
                errorMessage?.takeIf { !it.isBlank() } ?: "HTTP " + response.status.value
            )
        }
        return response.body<VerticalStream>()

    }

    /**
     * Gets a page of the verticals catalog, filtered by type and an optional genre.
     */
    suspend fun getVerticalCatalog(type: SectionRequest, genre: String? = null, page: Int = 1) : VerticalCatalog {
        val path = "/v1/verticals"
        val token = tokenProvider.get() as String
        val baseUrl = baseUrlProvider.get() as String
        val fullUrl = baseUrl.trimEnd('/') + path
        val response = httpClient.get(fullUrl) {
            addAuthHeaders(this, token)
            // Phone clients advertise the torrents capability on catalog, people and title requests
            val formFactor = if (deviceInfo != null) "phone" else null
            if (formFactor == "phone") {
                if (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/")
                    || path.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
            // Any type other than MOVIE is sent as "series".
            parameter("type", if (type == SectionRequest.MOVIE) "movie" else "series")
            // A null genre omits the parameter rather than sending an empty value.
            genre?.let { parameter("genre", it) }
            // page is sent unchecked, so zero or negative values reach the server.
            parameter("page", page)
        }
        if (!response.status.isSuccess()) {
            val errorText = runCatching { response.bodyAsText() }.getOrDefault("")
            val errorMessage = runCatching { json.decodeFromString(ApiError.serializer(), errorText).message }.getOrNull()
            throw ApiException(
                response.status.value,
                errorMessage?.takeIf { !it.isBlank() } ?: "HTTP " + response.status.value
            )
        }
        return response.body<VerticalCatalog>()

    }
}
