package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * The base URL and token are read again on every call, so changes apply from the next request.
 */
class ApiService(
    private val httpClient: HttpClient,
    private val baseUrlProvider: suspend () -> String,
    private val tokenProvider: suspend () -> String?,
    private val json: Json,
    private val deviceId: String,
    private val deviceInfo: DeviceInfo? = null,
    private val apiPath: String,
) {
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
            // The timestamp query parameter and the no-cache header make each poll a distinct
            // request, so no cached response is returned for repeated polls with the same device
            // code.
            parameter("t", System.currentTimeMillis())
            // A zero or negative wait sends no wait parameter at all.
            if (wait > 0) parameter("wait", wait)
        }
        if (!response.status.isSuccess()) {
            // Prefer the server's error message from the JSON body, else fall back to the status code
            val body = runCatching { response.bodyAsText() }.getOrDefault("")
            // An unreadable or non-JSON body leaves message null, so the exception text becomes
            // e.g. "HTTP 502".
            val message = runCatching { json.decodeFromString(ApiErrorBody.serializer(), body).error }.getOrNull()
            throw ApiException(response.status.value, message?.takeIf { !it.isBlank() } ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    suspend fun logout() {
        val token = tokenProvider()
        // The response status is not checked, so a non-success logout returns normally; only
        // transport errors propagate.
        httpClient.post(baseUrlProvider().trimEnd('/') + "/v1/auth/logout") {
            addAuthHeaders(this, token)
        }
    }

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
            val message = runCatching { json.decodeFromString(ApiErrorBody.serializer(), body).error }.getOrNull()
            throw ApiException(response.status.value, message?.takeIf { !it.isBlank() } ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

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
            // The role parameter is omitted unless asDirector is true.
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
        // Without a token the presence update is skipped and no request is made.
        val token = tokenProvider() ?: return
        val response = httpClient.post(baseUrlProvider().trimEnd('/') + "/v1/me/presence") {
            addAuthHeaders(this, token)
            parameter("cadence", "fast")
        }
        if (!response.status.isSuccess()) {
            // Presence failures report only the status code, because the error body is not read
            // here.
            throw ApiException(response.status.value, "HTTP ${response.status.value}")
        }
    }
}
