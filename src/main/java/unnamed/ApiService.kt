/*
 * Wraps a Ktor HttpClient in typed calls to a JSON backend: TV channels, guide and schedule,
 * verticals, catalog and home rows, people, titles, votes, sources, search history, library sync,
 * device login, presence and app updates. Most calls follow the same path. They read the token and
 * base URL from the suspend providers, trim trailing slashes from the base, and build the request
 * with addAuthHeaders plus their own parameters. Then they either decode a 2xx body or throw an
 * exception carrying the server's error text or "HTTP <code>". The class keeps no mutable state of
 * its own; its only inputs are the providers, deviceInfo, deviceId and appVersion. Calls differ in
 * which exception and error-body type they use, and fetchTvGuide, downloadFile, logout and
 * updatePresence treat status codes their own way.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLPathPart
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import java.io.File
import kotlinx.serialization.json.Json

/**
 * Each request reads the token and base URL from the providers afresh, so changes to either apply
 * to the next call.
 * The base URL and token are read from their providers on every call, so changes apply from the
 * next request. Any non-2xx status throws HttpStatusException instead of returning a body.
 * The base URL and token are read again on every call, so changes apply from the next request.
 * Base URL and token are looked up again on every call, so a change to either applies to the next
 * request without rebuilding this service.
 */
class ApiService(
    private val httpClient: HttpClient,
    private val json: Json,
    private val baseUrlProvider: suspend () -> String,
    private val tokenProvider: suspend () -> String?,
    private val deviceId: String,
    private val deviceInfo: DeviceInfo?,
    private val appVersion: String?,
) {

    /** Lets the pieces that read a provider with get() call it. */
    private suspend fun <T> (suspend () -> T).get(): T = this()

    /**
     * Fixed at construction: when deviceInfo is present, fetchAppUpdate queries
     * /v1/app/phone/update, otherwise /v1/app/update. checkAppUpdate ignores this and always uses
     * /v1/app/update.
     */
    private val apiPath = if (deviceInfo != null) "/v1/app/phone/update" else "/v1/app/update"

    /**
     * Fetches the channel list with radio=1 fixed in the path. It throws ServerException on any
     * non-2xx status and turns logos starting with "/" into absolute URLs. timezone and isoCountry
     * become the tz and broadcastTz query parameters only when non-null.
     */
    suspend fun fetchTvChannels(timezone: String?, isoCountry: String?): TvChannels {
        val path = "/v1/tv/channels?radio=1"
        val token = tokenProvider.get()
        // trimEnd strips every trailing slash, so a base written with one or more trailing slashes
        // still joins the path with exactly one.
        val baseUrl = baseUrlProvider.get().trimEnd('/')
        val response = httpClient.get("$baseUrl$path") {
            addAuthHeaders(this, token)
            // Phone clients advertise torrent support on catalog, people and title requests
            val platform = if (deviceInfo != null) "phone" else null
            if (platform == "phone") {
                if (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                    path.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
            // no-cache asks caches between client and server for a fresh channel list instead of a
            // stored copy.
            header("Cache-Control", "no-cache")
            timezone?.let { parameter("tz", it) }
            isoCountry?.let { parameter("broadcastTz", it) }
        }
        if (!response.status.isSuccess()) {
            // Reading the body can itself fail, for example on a dropped connection. runCatching
            // turns that into an empty string so the status code is still reported.
            val body = runCatching { response.bodyAsText(Charsets.UTF_8) }.getOrDefault("")
            // A body that is not ApiError JSON, or one whose message is blank, leaves message
            // null. For example, a 502 with an HTML page throws ServerException(502, "HTTP 502").
            val message = runCatching { json.decodeFromString(ApiError.serializer(), body).message }
                .getOrNull()
                ?.takeUnless { it.isBlank() }
            // The numeric status is kept as a separate argument, so callers can tell a 401 from a
            // 500 without parsing the message.
            throw ServerException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        // Decoded through the client's content negotiation, so a malformed 2xx body throws from
        // here rather than as a ServerException.
        val channels = response.body<TvChannels>()
        // Relative logo paths are resolved against the current base URL
        val logoBaseUrl = baseUrlProvider.get().trimEnd('/')
        // Items keep their order, and an item is copied only when its logo needs rewriting. With a
        // base ending in "/api/", logo "/img/5.png" becomes the base without its trailing slash
        // plus "/img/5.png". Absolute logo URLs and null logos pass through unchanged.
        return TvChannels(channels.items.map { item ->
            val logo = item.logo
            if (logo != null && logo.startsWith("/"))
                item.copy(logo = "$logoBaseUrl$logo")
            else
                item
        })
    }

    /**
     * Conditional fetch of one guide day. Passing the etag from an earlier Changed result as
     * ifNoneMatch lets the server answer 304, which maps to Unchanged without reading a body.
     */
    suspend fun fetchTvGuide(
        timezone: String,
        isoCountry: String,
        ifNoneMatch: String?,
    ): TvGuideDayResult {
        val token = tokenProvider.get()
        val baseUrl = baseUrlProvider.get().trimEnd('/')
        val response = httpClient.get("$baseUrl/v1/tv/guide") {
            addAuthHeaders(this, token)
            header("Cache-Control", "no-cache")
            parameter("tz", timezone)
            parameter("broadcastTz", isoCountry)
            // With a null etag the If-None-Match header is left out entirely, so the request asks
            // for the full day.
            if (ifNoneMatch != null) header(HttpHeaders.IfNoneMatch, ifNoneMatch)
        }
        // The 304 and 410 checks come before the 2xx check and the error branch, so 410 becomes
        // GuideUnavailable instead of a ServerException. Any other non-2xx still throws.
        return when {
            response.status == HttpStatusCode.NotModified -> TvGuideDayResult.Unchanged
            response.status == HttpStatusCode.Gone -> TvGuideDayResult.GuideUnavailable
            response.status.isSuccess() -> TvGuideDayResult.Changed(
                day = response.body<TvGuideDay>(),
                etag = response.headers[HttpHeaders.ETag],
            )
            else -> {
                // Same fallback as fetchTvChannels: an unreadable or non-ApiError body yields
                // "HTTP <code>".
                val body = runCatching { response.bodyAsText(Charsets.UTF_8) }.getOrDefault("")
                val message = runCatching { json.decodeFromString(ApiError.serializer(), body).message }
                    .getOrNull()
                    ?.takeUnless { it.isBlank() }
                throw ServerException(response.status.value, message ?: "HTTP ${response.status.value}")
            }
        }
    }

    /**
     * Fetches one channel's schedule. timezone and feed are optional query parameters, added only
     * when non-null, and failures throw ServerException with the same message fallback as
     * fetchTvChannels.
     */
    suspend fun fetchTvSchedule(
        channelId: String,
        timezone: String?,
        feed: String?,
    ): TvSchedule {
        // encodeURLParameter percent-encodes channelId, so an id containing "/" or "?" stays one
        // path segment instead of changing the route or starting a query string.
        val path = "/v1/tv/schedule/" + channelId.encodeURLParameter()
        val token = tokenProvider.get()
        val baseUrl = baseUrlProvider.get().trimEnd('/')
        val response = httpClient.get("$baseUrl$path") {
            addAuthHeaders(this, token)
            // Phone clients advertise torrent support on catalog, people and title requests
            val platform = if (deviceInfo != null) "phone" else null
            if (platform == "phone") {
                if (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                    path.substringAfter("/v1/titles/", "").toLongOrNull() != null
                ) {
                    parameter("catalogCapability", "torrents")
                }
            }
            // no-cache is sent here too, so schedule data is asked for fresh on each call.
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


    /**
     * Gets details for the given vertical.
     */
    suspend fun getVerticalDetails(slug: String): VerticalDetails {
        // The slug is percent-encoded as a path part before it is appended to the verticals route.
        val path = "/v1/verticals/" + slug.encodeURLPathPart()
        // No token (not signed in) sends the request without it, as the other calls do.
        val token = tokenProvider.get() as String?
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
        if (!response.status.isSuccess()) {
            // bodyAsText without an argument takes the charset from the Content-Type header and
            // falls back to UTF-8.
            val errorText = runCatching { response.bodyAsText() }.getOrDefault("")
            val errorMessage = runCatching { json.decodeFromString(ApiError.serializer(), errorText).message }.getOrNull()
            // The vertical calls throw ApiException, not the ServerException of the TV calls, so
            // callers that catch by type must handle both.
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
        // Stream links for one season and episode of a vertical; the slug goes into the path just
        // as in getVerticalDetails.
        val path = "/v1/verticals/${slug.encodeURLPathPart()}/stream"
        val token = tokenProvider.get() as String?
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
            // season and episode are sent on every call as their decimal strings, for example
            // season=2&episode=5.
            parameter("season", season)
            parameter("episode", episode)
            // refresh=1 is added only when refresh is true; false sends no refresh parameter at
            // all rather than refresh=0.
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
        // Catalog pages share one route; type, optional genre and page travel as query parameters.
        val path = "/v1/verticals"
        val token = tokenProvider.get() as String?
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
            // Only SectionRequest.MOVIE maps to "movie"; every other SectionRequest value is sent
            // as "series".
            parameter("type", if (type == SectionRequest.MOVIE) "movie" else "series")
            // A null genre leaves the genre parameter out of the request.
            genre?.let { parameter("genre", it) }
            // page defaults to 1 and is sent as given, with no range check here.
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

    /**
     * Reads the current vote on a title through a prepared request. execute() without a block
     * reads the response in full, so body() can still be called afterwards.
     */
    suspend fun fetchTitleVote(id: Long): TitleVote {
        val path = "/v1/titles/$id/vote"
        val bearer = tokenProvider.get()
        val client = httpClient
        val requestUrl = baseUrlProvider.get().trimEnd('/') + path
        val response = client.prepareGet {
            // takeFrom parses the whole string, scheme, host, path and any query, into the
            // builder's URL.
            url.takeFrom(requestUrl)
            addAuthHeaders(this, bearer)
            // Catalog, people and numeric title paths advertise torrent support.
            if (deviceInfo != null && (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                    path.substringAfter("/v1/titles/", "").toLongOrNull() != null)
            ) {
                parameter("catalogCapability", "torrents")
            }
        }.execute()
        if (!response.status.isSuccess()) {
            // Prefer the error message sent by the server, if any.
            val body = runCatching { response.bodyAsText() }.getOrDefault("")
            // This call decodes ApiErrorResponse and throws HttpStatusException, unlike the
            // ServerException and ApiException used by the TV and vertical calls.
            val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), body).message }
                .getOrNull()
                ?.takeIf { it.isNotBlank() }
            throw HttpStatusException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    /**
     * Used by most requests in this class. The app and capabilities headers are added whenever
     * deviceInfo is set, even for anonymous calls. The Authorization, device, device-id and
     * version headers go out only with a non-null token, so passing null, as requestDeviceCode and
     * loginWithDevice do, sends no credentials.
     */
    fun addAuthHeaders(builder: HttpRequestBuilder, bearer: String?) = with(builder) {
        if (deviceInfo != null) {
            header("X-GusMovie-App", "phone/51")
            header("X-GusMovie-Capabilities", "torrents")
        }
        if (bearer != null) {
            header("Authorization", "Bearer $bearer")
            // The device platform header is tied to having a token, so signed-out requests carry
            // no device identification from this block.
            header("X-GusMovie-Device", devicePlatform)
            deviceId?.let { header("X-GusMovie-Device-Id", it) }
            appVersion?.let { header("X-GusMovie-Version", it) }
        }
    }

    /**
     * Checks for a newer build. With no releaseServerUrl it asks the main backend with auth
     * headers; with one, it asks that server at the same apiPath without them.
     */
    suspend fun fetchAppUpdate(versionCode: Int, releaseServerUrl: String? = null): AppUpdateResponse {
        val path = apiPath
        // This branch returns from inside, so the code after it runs only when a release server is
        // given.
        if (releaseServerUrl == null) {
            val bearer = tokenProvider.get()
            val client = httpClient
            val requestUrl = baseUrlProvider.get().trimEnd('/') + path
            val response = client.prepareGet {
                url.takeFrom(requestUrl)
                addAuthHeaders(this, bearer)
                // Catalog, people and numeric title paths advertise torrent support.
                if (deviceInfo != null && (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                        path.substringAfter("/v1/titles/", "").toLongOrNull() != null)
                ) {
                    parameter("catalogCapability", "torrents")
                }
                // versionCode tells the server which build is installed. For example, 120 with
                // deviceInfo set requests /v1/app/phone/update?versionCode=120.
                parameter("versionCode", versionCode)
            }.execute()
            if (!response.status.isSuccess()) {
                // Prefer the error message sent by the server, if any.
                val body = runCatching { response.bodyAsText() }.getOrDefault("")
                val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), body).message }
                    .getOrNull()
                    ?.takeIf { it.isNotBlank() }
                throw HttpStatusException(response.status.value, message ?: "HTTP ${response.status.value}")
            }
            return response.body()
        }
        // The release-server branch never calls addAuthHeaders, so no token is sent to a host
        // other than the base URL.
        val requestUrl = releaseServerUrl.trimEnd('/') + path
        val response = httpClient.prepareGet {
            url.takeFrom(requestUrl)
            parameter("versionCode", versionCode)
        }.execute()
        if (!response.status.isSuccess()) {
            // No error-body parsing here: any non-2xx from the release server throws with just
            // "HTTP <code>".
            throw HttpStatusException(response.status.value, "HTTP ${response.status.value}")
        }
        // Decoded from text with the injected Json, so this reply uses that Json's settings
        // directly instead of going through body().
        return json.decodeFromString(AppUpdateResponse.serializer(), response.bodyAsText())
    }

    /**
     * Downloads path into outputFile, resuming after the bytes already on disk. The token and auth
     * headers are used only against the main backend; a releaseServerUrl download goes out without
     * them.
     */
    suspend fun downloadFile(path: String, outputFile: File, releaseServerUrl: String? = null, progressListener: ActionHandler) {
        // File.length() returns 0 for a file that does not exist, so a fresh download sends no
        // Range header.
        val existingSize = outputFile.length()
        // The token provider is not called at all for release-server downloads.
        val bearer = if (releaseServerUrl == null) tokenProvider.get() else null
        // The path is appended to whichever base applies, after its trailing slashes are trimmed.
        val targetUrl = "${releaseServerUrl ?: baseUrlProvider.get()}".trimEnd('/') + path
        httpClient.prepareGet {
            url.takeFrom(targetUrl)
            // The Elvis operator runs this block, and so addAuthHeaders, only when
            // releaseServerUrl is null.
            releaseServerUrl ?: run {
                addAuthHeaders(this, bearer)
            }
            if (existingSize > 0) {
                // For example, 1048576 bytes already on disk gives "Range: bytes=1048576-", asking
                // only for the rest of the file.
                header("Range", "bytes=$existingSize-")
            }
            // no-store asks caches not to keep a copy of the download.
            header("Cache-Control", "no-store")
        }.execute { response ->
            val channel: ByteReadChannel = response.body()
            // execute with a block streams the body as a channel, and the channel is usable only
            // inside this block, so writing must finish here. A 206 with bytes on disk resumes at
            // existingSize. Any other 2xx passes 0, including a 200 from a server that ignored
            // Range. Everything else, such as a 416, throws. For example, 500 bytes on disk and a
            // 206 give 500, while a 200 to the same request gives 0.
            val resumeFrom = when {
                response.status == HttpStatusCode.PartialContent && existingSize > 0L -> existingSize
                response.status.isSuccess() -> 0L
                else -> throw HttpStatusException(response.status.value, "HTTP ${response.status.value}")
            }
            // writeFrom runs while the response is still open, and downloadFile returns only after
            // it does.
            DownloadWriter(
                existingSize = resumeFrom,
                outputFile = outputFile,
                progressListener = progressListener,
            ).writeFrom(channel)
        }
    }

    /**
     * Reads the alert state for one episode. This group of methods checks deviceInfo.formFactor
     * for "phone" instead of only whether deviceInfo is null.
     */
    suspend fun getEpisodeAlertState(episodeId: Long): EpisodeAlertState {
        val endpoint = "/v1/me/episode-alerts/$episodeId"
        // Invoking the provider directly does the same as the get() extension used by the earlier
        // methods.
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
            // no-cache asks for the current alert state rather than a cached one.
            header("Cache-Control", "no-cache")
        }
        // Errors here decode ApiErrorResponse and throw HttpStatusException, as fetchTitleVote
        // does.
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

    /**
     * When formFactor is "phone", /v1/catalog/filters starts with "/v1/catalog/", so
     * catalogCapability=torrents is added.
     */
    suspend fun fetchCatalogFilters(): CatalogFilters {
        val endpoint = "/v1/catalog/filters"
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

    /**
     * Fetches the home layout. /v1/catalog/home also matches the catalog prefix, so phones get the
     * capability parameter here too.
     */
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

    /**
     * Pages one home row: id, offset and limit are all sent as query parameters exactly as given,
     * with no range checks.
     */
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

    /**
     * Polls whether a device code has been approved. wait is sent only when positive; zero or a
     * negative value leaves it out.
     */
    suspend fun pollDeviceLogin(deviceCode: String, wait: Int): DeviceLoginState {
        val endpoint = "/v1/auth/device/$deviceCode"
        val token = tokenProvider()
        val response = httpClient.get(baseUrlProvider().trimEnd('/') + endpoint) {
            addAuthHeaders(this, token)
            // Phones advertise torrent catalog support on catalog, people and numeric title requests
            if (deviceInfo?.formFactor == "phone" &&
                (endpoint.startsWith("/v1/catalog/") ||
                    endpoint.startsWith("/v1/people/") ||
                    endpoint.substringAfter("/v1/titles/", "").toLongOrNull() != null)
            ) {
                parameter("catalogCapability", "torrents")
            }
            header(io.ktor.http.HttpHeaders.CacheControl, "no-cache")
            // A fresh millisecond timestamp makes each poll URL unique. Together with no-cache,
            // this keeps caches from returning an earlier poll's answer.
            parameter("t", System.currentTimeMillis())
            if (wait > 0) parameter("wait", wait)
        }
        if (!response.status.isSuccess()) {
            // Prefer the server's error message from the JSON body, else fall back to the status code
            val body = runCatching { response.bodyAsText() }.getOrDefault("")
            // This error path reads ApiErrorBody's error field, not message, and throws
            // ApiException.
            val message = runCatching { json.decodeFromString(ApiErrorBody.serializer(), body).error }.getOrNull()
            throw ApiException(response.status.value, message?.takeIf { !it.isBlank() } ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    /** Asks the server for a code that another signed-in device approves (POST /v1/auth/device). */
    suspend fun requestDeviceCode(): DeviceCode {
        // Anonymous POST: addAuthHeaders gets null, so at most the phone headers are added, and
        // deviceId travels as a query parameter.
        val response = httpClient.post(baseUrlProvider().trimEnd('/') + "/v1/auth/device") {
            addAuthHeaders(this, null)
            parameter("deviceIdentifier", deviceId)
        }
        // throwFailure reads an Envelope's error field and throws HttpStatusException.
        if (!response.status.isSuccess()) throwFailure(response)
        return response.body()
    }

    /** The request whose frame ResumableContinuation is; the tree does not hold its body. */
    fun fetch(kind: Int, frame: Any?, argument: Any?): Any? =
        throw UnsupportedOperationException("ApiService.fetch: the tree does not hold its body")

    /**
     * Uses the token current at call time; a null token sends the POST without an Authorization
     * header.
     */
    suspend fun logout() {
        val token = tokenProvider()
        httpClient.post(baseUrlProvider().trimEnd('/') + "/v1/auth/logout") {
            addAuthHeaders(this, token)
        }
    }

    /**
     * Fetches the signed-in user's profile. As in other calls, a null token still sends the
     * request, just without Authorization.
     */
    suspend fun getUserInfo(): UserInfo {
        val endpoint = "/v1/me"
        val token = tokenProvider()
        val response = httpClient.get(baseUrlProvider().trimEnd('/') + endpoint) {
            addAuthHeaders(this, token)
            if (deviceInfo?.formFactor == "phone" &&
                (endpoint.startsWith("/v1/catalog/") ||
                    endpoint.startsWith("/v1/people/") ||
                    endpoint.substringAfter("/v1/titles/", "").toLongOrNull() != null)
            ) {
                parameter("catalogCapability", "torrents")
            }
        }
        if (!response.status.isSuccess()) {
            val body = runCatching { response.bodyAsText() }.getOrDefault("")
            // Like pollDeviceLogin, this decodes ApiErrorBody.error and throws ApiException.
            val message = runCatching { json.decodeFromString(ApiErrorBody.serializer(), body).error }.getOrNull()
            throw ApiException(response.status.value, message?.takeIf { !it.isBlank() } ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    /**
     * asDirector adds role=director, and false omits role. On phones "/v1/people/" matches, so
     * catalogCapability=torrents is added as well.
     */
    suspend fun getPersonPage(personId: Long, asDirector: Boolean): CatalogPage {
        val endpoint = "/v1/people/$personId"
        val token = tokenProvider()
        val response = httpClient.get(baseUrlProvider().trimEnd('/') + endpoint) {
            addAuthHeaders(this, token)
            if (deviceInfo?.formFactor == "phone" &&
                (endpoint.startsWith("/v1/catalog/") ||
                    endpoint.startsWith("/v1/people/") ||
                    endpoint.substringAfter("/v1/titles/", "").toLongOrNull() != null)
            ) {
                parameter("catalogCapability", "torrents")
            }
            if (asDirector) parameter("role", "director")
        }
        if (!response.status.isSuccess()) {
            val body = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiErrorBody.serializer(), body).error }.getOrNull()
            throw ApiException(response.status.value, message?.takeIf { !it.isBlank() } ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    suspend fun updatePresence() {
        // With no token the function returns before any request is made, so presence is never sent
        // anonymously.
        val token = tokenProvider() ?: return
        val response = httpClient.post(baseUrlProvider().trimEnd('/') + "/v1/me/presence") {
            addAuthHeaders(this, token)
            parameter("cadence", "fast")
        }
        if (!response.status.isSuccess()) {
            // No error-body parsing: failures always carry just "HTTP <code>" in an ApiException.
            throw ApiException(response.status.value, "HTTP ${response.status.value}")
        }
    }

    /**
     * Returns the stored search queries as a plain string list decoded straight from the body.
     */
    suspend fun getSearchHistory(): List<String> {
        val path = "/v1/me/search-history"
        val token = tokenProvider()
        val response = httpClient.get("${baseUrlProvider().trimEnd('/')}$path") {
            addAuthHeaders(this, token)
            // Phone devices ask for the torrents catalog capability on catalog, people and title paths.
            if (deviceInfo?.formFactor == "phone" &&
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
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching {
                // These search-history calls read ApiErrorBody.message, unlike pollDeviceLogin and
                // getUserInfo, which read its error field.
                json.decodeFromString(ApiErrorBody.serializer(), text).message
            }.getOrNull()?.takeIf(String::isNotBlank)
            throw HttpStatusException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    suspend fun addSearchHistory(query: String): List<String> {
        val token = tokenProvider()
        val response = httpClient.post("${baseUrlProvider().trimEnd('/')}/v1/me/search-history") {
            addAuthHeaders(this, token)
            contentType(ContentType.Application.Json)
            // The query is wrapped in SearchQueryBody and serialized as JSON. The list the server
            // sends back is returned.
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
        // Removal is a POST to a /remove subpath with the same body shape as addSearchHistory, and
        // it also returns the list the server sends back.
        val response = httpClient.post("${baseUrlProvider().trimEnd('/')}/v1/me/search-history/remove") {
            addAuthHeaders(this, token)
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

    /**
     * Approves or rejects a login with a review token. addAuthHeaders is not called, so the review
     * token in the body is the only credential, and neither Authorization nor the phone headers go
     * out.
     */
    suspend fun submitAuthReview(
        reviewToken: String,
        decision: String,
    ): DeviceLoginState {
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

    suspend fun voteTitle(titleId: Long, vote: Int): TitleVote {
        val token = tokenProvider()
        val baseUrl = baseUrlProvider()
        val relativePath = "/v1/titles/$titleId/vote"
        val url = "${baseUrl.trimEnd('/')}$relativePath"
        // Sends the vote with PUT as a JSON VoteRequest. Success returns the TitleVote the server
        // sends back.
        val response = httpClient.put {
            url(url)
            contentType(ContentType.Application.Json)
            setBody(VoteRequest(vote = vote))
            addAuthHeaders(this, token)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            // throwFailure returns Nothing, so this else branch satisfies the function's return
            // type without a value.
            throwFailure(response)
        }
    }

    /**
     * Signs in with credentials. deviceName is "phone" whenever deviceInfo is set and null
     * otherwise, and otpCode is passed through as given, null included.
     */
    suspend fun loginWithDevice(username: String, password: String, otpCode: String?): DeviceLogin {
        val baseUrl = baseUrlProvider()
        val relativePath = "/v1/auth/device"
        val url = "${baseUrl.trimEnd('/')}$relativePath"
        val response = httpClient.post {
            url(url)
            contentType(ContentType.Application.Json)
            setBody(
                LoginRequest(
                    username = username,
                    password = password,
                    deviceName = if (deviceInfo != null) "phone" else null,
                    deviceIdentifier = deviceId,
                    otpCode = otpCode
                )
            )
            // A null token here means at most the phone headers are added.
            addAuthHeaders(this, null)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            throwFailure(response)
        }
    }

    /**
     * Posts the library sync request as JSON and returns the server's LibrarySyncResponse.
     */
    suspend fun syncLibrary(body: LibrarySyncRequest): LibrarySyncResponse {
        val token = tokenProvider()
        val baseUrl = baseUrlProvider()
        val relativePath = "/v1/me/library/sync"
        val url = "${baseUrl.trimEnd('/')}$relativePath"
        val response = httpClient.post {
            url(url)
            contentType(ContentType.Application.Json)
            setBody(body)
            addAuthHeaders(this, token)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            throwFailure(response)
        }
    }

    /** The sources of a title or episode; lookAgain asks the server to search anew (the known links were dead). */
    suspend fun fetchSources(query: SourcesQuery): SourcesAnswer {
        val token = tokenProvider()
        val response = httpClient.post {
            url("${baseUrlProvider().trimEnd('/')}/v1/sources")
            contentType(ContentType.Application.Json)
            // The whole SourcesQuery, including lookAgain, is serialized as the JSON body.
            setBody(query)
            addAuthHeaders(this, token)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            throwFailure(response)
        }
    }

    suspend fun getTitleDetails(titleId: Long): TitleDetails {
        val token = tokenProvider()
        val baseUrl = baseUrlProvider()
        val relativePath = "/v1/titles/$titleId"
        val url = "${baseUrl.trimEnd('/')}$relativePath"
        val response = httpClient.get {
            url(url)
            addAuthHeaders(this, token)
            val deviceName = if (deviceInfo != null) "phone" else null
            if (deviceName == "phone") {
                val isCatalogRoute = relativePath.startsWith("/v1/catalog/")
                val isPeopleRoute = relativePath.startsWith("/v1/people/")
                // With deviceInfo set, "/v1/titles/42" minus its prefix is "42", which parses as a
                // Long, so catalogCapability=torrents is added.
                val isCandidateTitleRoute = relativePath.removePrefix("/v1/titles/").toLongOrNull() != null
                if (isCatalogRoute || isPeopleRoute || isCandidateTitleRoute) {
                    this.parameter("catalogCapability", "torrents")
                }
            }
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            throwFailure(response)
        }
    }

    // Uses the error message from the response body when it holds a non-blank one,
    // otherwise "HTTP <status code>".
    private suspend fun throwFailure(response: HttpResponse): Nothing {
    val rawBody = runCatching { response.bodyAsText() }.getOrDefault("")
    // For example, {"error":"Invalid code"} on a 401 throws HttpStatusException(401, "Invalid
    // code"). An unparsable or empty body gives "HTTP 401".
    val structuredMessage = runCatching { json.decodeFromString(Envelope.serializer(), rawBody).error }
        .getOrNull()
    val decodedMessage = structuredMessage
        ?.takeIf { it.isNotBlank() }
        ?: "HTTP ${response.status.value}"
    throw HttpStatusException(response.status.value, decodedMessage)
}

    /**
     * Fetches a title's trailer stream data. Failures decode ApiErrorBody.message and throw
     * ApiException.
     */
    suspend fun getTrailerStream(titleId: Long): TrailerStream {
        val path = "/v1/titles/$titleId/trailer"
        val token = tokenProvider()
        val response = httpClient.get("${baseUrlProvider().trimEnd('/')}$path") {
            addAuthHeaders(this, token)
            if (deviceInfo != null) {
                val matchesCapability = path.startsWith("/v1/catalog/") ||
                    path.startsWith("/v1/people/") ||
                    path.removePrefix("/v1/titles/").toLongOrNull() != null
                if (matchesCapability) parameter("catalogCapability", "torrents")
            }
        }
        if (!response.status.isSuccess()) {
            // Prefer the server's error message; fall back to the status code.
            val errorText = runCatching { response.bodyAsText() }.getOrDefault("")
            val message = runCatching { json.decodeFromString(ApiErrorBody.serializer(), errorText).message }
                .getOrNull()
                ?.takeIf { it.isNotBlank() }
            throw ApiException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    /**
     * Update check against a base URL passed in by the caller, not the provider. It sends
     * versionCode=0 and no auth headers, and always uses /v1/app/update whatever deviceInfo holds.
     * Any non-2xx throws ApiException with "HTTP <code>", and the answer is decoded from text with
     * the injected Json.
     */
    suspend fun checkAppUpdate(baseUrl: String): ManifestAnswer =
        httpClient.get("${baseUrl.trimEnd('/')}/v1/app/update") {
            parameter("versionCode", 0)
        }.let { response ->
            if (!response.status.isSuccess()) throw ApiException(response.status.value, "HTTP ${response.status.value}")
            json.decodeFromString<ManifestAnswer>(response.bodyAsText())
        }
}
