package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

class ApiService(
    private val httpClient: HttpClient,
    private val json: Json,
    private val baseUrlProvider: suspend () -> String,
    private val tokenProvider: suspend () -> String?,
    private val deviceId: String,
    private val deviceInfo: DeviceInfo?,
) {
    suspend fun getTrailerStream(titleId: Long): TrailerStream {
        val path = "/v1/titles/$titleId/trailer"
        val token = tokenProvider()
        val response = httpClient.get("${baseUrlProvider().trimEnd('/')}$path") {
            addAuthHeaders(token)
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
            // A blank or undecodable server message falls back to the status code, as in "HTTP
            // 503".
            throw ApiException(response.status.value, message ?: "HTTP ${response.status.value}")
        }
        return response.body()
    }

    /**
     * Uses the given baseUrl rather than baseUrlProvider, and sends no auth headers.
     */
    suspend fun checkAppUpdate(baseUrl: String): ManifestAnswer =
        httpClient.get("${baseUrl.trimEnd('/')}/v1/app/update") {
            parameter("versionCode", 0)
        }.let { response ->
            if (!response.status.isSuccess()) throw ApiException(response.status.value, "HTTP ${response.status.value}")
            json.decodeFromString<ManifestAnswer>(response.bodyAsText())
        }
}
