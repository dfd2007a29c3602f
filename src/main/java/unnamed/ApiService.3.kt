package unnamed

import java.io.File

class ApiService(
    private val httpClient: HttpClient,
    private val json: JsonCodec,
    private val baseUrlProvider: Provider,
    private val tokenProvider: Provider,
    private val deviceId: String? = null,
    private val deviceInfo: DeviceInfo? = null,
    private val appVersion: String? = null,
    private val apiPath: String,
) {
    suspend fun fetchTitleVote(id: Long): TitleVote {
        val path = "/v1/titles/$id/vote"
        val bearer = tokenProvider.get()
        val client = httpClient
        val requestUrl = baseUrlProvider.get().trimEnd('/') + path
        val response = client.prepareGet {
            url.takeFrom(requestUrl)
            addAuthHeaders(bearer)
            // Catalog, people and numeric title paths advertise torrent support.
            if (deviceInfo != null && (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                    path.substringAfter("/v1/titles/", "").toLongOrNull() != null)
            ) {
                // Only a path ending right after the id qualifies: "/v1/titles/7" yields "7", but
                // "/v1/titles/7/vote" yields "7/vote", which is not a number.
                parameter("catalogCapability", "torrents")
            }
        }.execute()
        if (!response.status.isSuccess()) {
            // Prefer the error message sent by the server, if any.
            val body = runCatching { response.bodyAsText() }.getOrDefault("")
            // An unreadable body, non-JSON body or blank message all fall back to "HTTP <code>".
            val message = runCatching { json.decodeFromString(ApiErrorResponse.serializer(), body).message }
                .getOrNull()
                ?.takeIf { it.isNotBlank() }
            throw HttpStatusException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    fun HttpRequestBuilder.addAuthHeaders(bearer: String?) {
        // App and capability headers depend only on deviceInfo, so they are sent even without a
        // token.
        if (deviceInfo != null) {
            header("X-GusMovie-App", "phone/51")
            header("X-GusMovie-Capabilities", "torrents")
        }
        if (bearer != null) {
            header("Authorization", "Bearer $bearer")
            header("X-GusMovie-Device", devicePlatform)
            deviceId?.let { header("X-GusMovie-Device-Id", it) }
            appVersion?.let { header("X-GusMovie-Version", it) }
        }
    }

    suspend fun fetchAppUpdate(versionCode: Int, releaseServerUrl: String? = null): AppUpdateResponse {
        val path = apiPath
        if (releaseServerUrl == null) {
            val bearer = tokenProvider.get()
            val client = httpClient
            val requestUrl = baseUrlProvider.get().trimEnd('/') + path
            val response = client.prepareGet {
                url.takeFrom(requestUrl)
                addAuthHeaders(bearer)
                // Catalog, people and numeric title paths advertise torrent support.
                if (deviceInfo != null && (path.startsWith("/v1/catalog/") || path.startsWith("/v1/people/") ||
                        path.substringAfter("/v1/titles/", "").toLongOrNull() != null)
                ) {
                    parameter("catalogCapability", "torrents")
                }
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
        // The release-server request is unauthenticated, and its error body is not parsed for a
        // message.
        val requestUrl = releaseServerUrl.trimEnd('/') + path
        val response = httpClient.prepareGet {
            url.takeFrom(requestUrl)
            parameter("versionCode", versionCode)
        }.execute()
        if (!response.status.isSuccess()) {
            throw HttpStatusException(response.status.value, "HTTP ${response.status.value}")
        }
        return json.decodeFromString(AppUpdateResponse.serializer(), response.bodyAsText())
    }

    suspend fun downloadFile(path: String, outputFile: File, releaseServerUrl: String? = null, progressListener: ActionHandler) {
        val existingSize = outputFile.length()
        val bearer = if (releaseServerUrl == null) tokenProvider.get() else null
        val targetUrl = "${releaseServerUrl ?: baseUrlProvider.get()}".trimEnd('/') + path
        httpClient.prepareGet {
            url.takeFrom(targetUrl)
            // Release-server downloads carry no bearer or app headers; only base-URL downloads get
            // them.
            releaseServerUrl ?: run {
                addAuthHeaders(bearer)
            }
            // File.length() is 0 for a missing file, so a fresh download sends no Range header,
            // and a 1000-byte partial file asks for "bytes=1000-".
            if (existingSize > 0) {
                header("Range", "bytes=$existingSize-")
            }
            header("Cache-Control", "no-store")
        }.execute { response ->
            val channel: ByteReadChannel = response.body()
            // Appending is only safe on 206 with local bytes present; a plain 200 means the Range
            // header was ignored and the full body follows, so the file restarts from 0.
            val resumeFrom = when {
                response.status == HttpStatusCode.PartialContent && existingSize > 0L -> existingSize
                response.status.isSuccess() -> 0L
                else -> throw HttpStatusException(response.status.value, "HTTP ${response.status.value}")
            }
            DownloadWriter(
                existingSize = resumeFrom,
                outputFile = outputFile,
                progressListener = progressListener,
            ).writeFrom(channel)
        }
    }
}
