package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLParameter
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

class ApiService(
    private val httpClient: HttpClient,
    private val json: Json,
    private val baseUrlProvider: StringProvider,
    private val tokenProvider: StringProvider,
    private val deviceId: String,
    private val deviceInfo: DeviceInfo?,
    private val appVersion: String,
) {

    private val apiPath = if (deviceInfo != null) "/v1/app/phone/update" else "/v1/app/update"

    suspend fun fetchTvChannels(timezone: String?, isoCountry: String?): TvChannels {
        val path = "/v1/tv/channels?radio=1"
        val token = tokenProvider.get()
        val baseUrl = baseUrlProvider.get().trimEnd('/')
        val response = httpClient.get("$baseUrl$path") {
            addAuthHeaders(token)
            // Phone clients advertise torrent support on catalog, people and title requests
            val platform = if (deviceInfo != null) "phone" else null
            if (platform == "phone") {
                if (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                    path.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
            header("Cache-Control", "no-cache")
            timezone?.let { parameter("tz", it) }
            isoCountry?.let { parameter("broadcastTz", it) }
        }
        if (!response.status.isSuccess()) {
            // An unreadable error body becomes "", so decoding below fails and the message falls
            // back to the status, e.g. "HTTP 503".
            val body = runCatching { response.bodyAsText(Charsets.UTF_8) }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiError.serializer(), body).message }
                .getOrNull()
                ?.takeUnless { it.isBlank() }
            throw ServerException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        val channels = response.body<TvChannels>()
        // Relative logo paths are resolved against the current base URL
        val logoBaseUrl = baseUrlProvider.get().trimEnd('/')
        return TvChannels(channels.items.map { item ->
            val logo = item.logo
            // Only root-relative paths are rewritten: "/img/a.png" on a base ending "/api/"
            // becomes ".../api/img/a.png"; absolute URLs, other relative forms and null logos are
            // kept as is.
            if (logo != null && logo.startsWith("/"))
                item.copy(logo = "$logoBaseUrl$logo")
            else
                item
        })
    }

    suspend fun fetchTvGuide(
        timezone: String,
        isoCountry: String,
        ifNoneMatch: String?,
    ): TvGuideDayResult {
        val token = tokenProvider.get()
        val baseUrl = baseUrlProvider.get().trimEnd('/')
        val response = httpClient.get("$baseUrl/v1/tv/guide") {
            addAuthHeaders(token)
            header("Cache-Control", "no-cache")
            parameter("tz", timezone)
            parameter("broadcastTz", isoCountry)
            // Without a stored ETag the server has nothing to compare, so this call can never
            // yield Unchanged.
            if (ifNoneMatch != null) header(HttpHeaders.IfNoneMatch, ifNoneMatch)
        }
        return when {
            // 304 and 410 are not in the 2xx range that isSuccess() accepts, so they must be
            // matched here or they would fall through and throw.
            response.status == HttpStatusCode.NotModified -> TvGuideDayResult.Unchanged
            response.status == HttpStatusCode.Gone -> TvGuideDayResult.GuideUnavailable
            response.status.isSuccess() -> TvGuideDayResult.Changed(
                day = response.body<TvGuideDay>(),
                etag = response.headers[HttpHeaders.ETag],
            )
            else -> {
                val body = runCatching { response.bodyAsText(Charsets.UTF_8) }.getOrDefault("")
                val message = runCatching { json.decodeFromString(ApiError.serializer(), body).message }
                    .getOrNull()
                    ?.takeUnless { it.isBlank() }
                throw ServerException(response.status.value, message ?: "HTTP ${response.status.value}")
            }
        }
    }

    suspend fun fetchTvSchedule(
        channelId: String,
        timezone: String?,
        feed: String?,
    ): TvSchedule {
        // The id is percent-encoded so it stays one path segment; for example "a/b" is sent as
        // "a%2Fb".
        val path = "/v1/tv/schedule/".concat(channelId.encodeURLParameter())
        val token = tokenProvider.get()
        val baseUrl = baseUrlProvider.get().trimEnd('/')
        val response = httpClient.get("$baseUrl$path") {
            addAuthHeaders(token)
            // Phone clients advertise torrent support on catalog, people and title requests
            val platform = if (deviceInfo != null) "phone" else null
            if (platform == "phone") {
                if (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                    path.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
            header("Cache-Control", "no-cache")
            timezone?.let { parameter("tz", it) }
            feed?.let { parameter("feed", it) }
        }
        if (!response.status.isSuccess()) {
            val body = runCatching { response.bodyAsText(Charsets.UTF_8) }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiError.serializer(), body).message }
                .getOrNull()
                ?.takeUnless { it.isBlank() }
            throw ServerException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        return response.body<TvSchedule>()
    }

}
