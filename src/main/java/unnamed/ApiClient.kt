/*
 * Wraps a set of HTTP calls to the backend API. Each method reads the bearer token and base URL
 * from their suspend providers, joins the base (trailing slashes trimmed) with a fixed path, and
 * lets a helper ApiService add the auth and app headers. It then checks the status: a failure
 * becomes an ApiException carrying the status code and, if the body decodes as ApiErrorResponse
 * with a nonblank message, that message. A successful body is decoded by Ktor's body() into the
 * return type, or returned as plain text for diagnostics.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * The providers are called again on every request, so a changed token or base URL takes effect on
 * the next call without rebuilding the client.
 */
internal class ApiClient(
    private val httpClient: HttpClient,
    private val json: Json,
    private val baseUrlProvider: suspend () -> String,
    private val tokenProvider: suspend () -> String?,
    private val deviceId: String,
    private val deviceInfo: DeviceInfo? = null,
    private val appVersion: String? = null,
    private val clientLabel: String? = null,
) {
    // The same app and auth headers as ApiService sends.
    private val headers = ApiService(httpClient, json, baseUrlProvider, tokenProvider, deviceId, deviceInfo, appVersion)

    /**
     * Only forwards to the helper; the bearer is read beforehand because the Ktor request builder
     * block is not a suspend lambda and cannot call tokenProvider itself.
     */
    private fun addAuthHeaders(builder: HttpRequestBuilder, bearer: String?) = headers.addAuthHeaders(builder, bearer)

    /** The title's votes, as ApiService reads them. */
    suspend fun fetchTitleVote(id: Long): TitleVote = headers.fetchTitleVote(id)

    suspend fun fetchCatalogPage(page: Int, query: String): CatalogPage {
        val path = "/v1/catalog/search"
        // Read outside the request block for the same reason; the token is fetched before the base
        // URL, once per call.
        val bearer = tokenProvider()
        val base = baseUrlProvider()
        // trimEnd avoids a double slash: a base of "host/" and a base of "host" both give
        // "host/v1/catalog/search".
        val response = httpClient.get(base.trimEnd('/') + path) {
            addAuthHeaders(this, bearer)
            // With a (phone) device profile, catalog, people and title requests ask for torrent-capable results.
            if (deviceInfo != null &&
                (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                    path.substringAfter("/v1/titles/", "").toLongOrNull() != null)
            ) {
                // Because the path here always starts with /v1/catalog/, only deviceInfo decides
                // whether this parameter is sent.
                parameter("catalogCapability", "torrents")
            }
            parameter("q", query)
            parameter("page", page)
        }
        if (!response.status.isSuccess()) {
            // A body that cannot be read falls back to "", which fails to decode, so the message
            // is null; a 404 with such a body gives "HTTP 404".
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), text).message }.getOrNull()
            throw ApiException(
                response.status.value,
                message?.takeIf { it.isNotBlank() } ?: "HTTP ${response.status.value}",
            )
        }
        // A body that fails to decode throws from Ktor directly, not as an ApiException.
        return response.body()
    }

    suspend fun fetchFilteredCatalogPage(type: SectionRequest, filter: CatalogFilter, page: Int): CatalogPage {
        // Every SectionRequest other than MOVIE, whatever its value, goes to the series endpoint.
        val path = when (type) {
            SectionRequest.MOVIE -> "/v1/catalog/movies"
            else -> "/v1/catalog/series"
        }
        val bearer = tokenProvider()
        val base = baseUrlProvider()
        val response = httpClient.get(base.trimEnd('/') + path) {
            addAuthHeaders(this, bearer)
            // With a (phone) device profile, catalog, people and title requests ask for torrent-capable results.
            if (deviceInfo != null &&
                (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                    path.substringAfter("/v1/titles/", "").toLongOrNull() != null)
            ) {
                // As in fetchCatalogPage, both endpoints start with /v1/catalog/, so a non-null
                // deviceInfo always adds this parameter.
                parameter("catalogCapability", "torrents")
            }
            filter.genres.appendTo(this, "genre", "includeGenres", "excludeGenres")
            filter.countries.appendTo(this, "country", "includeCountries", "excludeCountries")
            // Null year bounds are left out entirely rather than sent empty.
            filter.yearFrom?.let { parameter("yearFrom", it) }
            filter.yearTo?.let { parameter("yearTo", it) }
            parameter("order", filter.order.key)
            // False is never sent; leaving the parameter out is the only way to express it.
            if (filter.released) parameter("released", "true")
            filter.network?.let { parameter("network", it) }
            filter.kind?.let { parameter("kind", it) }
            parameter("page", page)
        }
        if (!response.status.isSuccess()) {
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), text).message }.getOrNull()
            throw ApiException(
                response.status.value,
                message?.takeIf { it.isNotBlank() } ?: "HTTP ${response.status.value}",
            )
        }
        return response.body()
    }

    @Throws(ApiException::class)
    suspend fun fetchDiagnostics(device: String, body: String?): String {
        val bearer = tokenProvider()
        val base = baseUrlProvider()
        val response = httpClient.post("${base.trimEnd('/')}/v1/diagnostics") {
            addAuthHeaders(this, bearer)
            parameter("device", device)
            contentType(ContentType.Text.Plain)
            setBody(body)
        }
        if (!response.status.isSuccess()) {
            throw ApiException(response.status.value, "HTTP ${response.status.value}")
        }
        return response.bodyAsText()
    }

    /**
     * Sends the request for this id as a JSON PUT and returns the resulting alert state decoded
     * from the response; failures are handled as in fetchCatalogPage.
     */
    suspend fun fetchEpisodeAlertState(id: Long, body: EpisodeAlertRequest?): EpisodeAlertState {
        val bearer = tokenProvider()
        val base = baseUrlProvider()
        val response = httpClient.put("${base.trimEnd('/')}/v1/me/episode-alerts/$id") {
            contentType(ContentType.Application.Json)
            setBody(body)
            addAuthHeaders(this, bearer)
        }
        if (!response.status.isSuccess()) {
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), text).message }.getOrNull()
            throw ApiException(
                response.status.value,
                message?.takeIf { it.isNotBlank() } ?: "HTTP ${response.status.value}",
            )
        }
        return response.body()
    }
}
