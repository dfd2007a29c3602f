package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.addAuthHeaders
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

// Requests that vote on a title, log in with a device, sync the library and load one
// title's details. A failed response is turned into an HttpStatusException.
class ApiService(
    private val httpClient: HttpClient,
    private val json: Json,
    private val baseUrlProvider: suspend () -> String,
    private val tokenProvider: suspend () -> String,
    private val deviceId: String,
    private val deviceInfo: DeviceInfo?
) {
    suspend fun voteTitle(titleId: Long, vote: Int): TitleVote {
        // The token and base URL are fetched again on every call, so a change applies to the next
        // request.
        val token = tokenProvider()
        val baseUrl = baseUrlProvider()
        val relativePath = "/v1/titles/$titleId/vote"
        val url = "${baseUrl.trimEnd('/')}$relativePath"
        val response = httpClient.put {
            url(url)
            contentType(ContentType.Application.Json)
            setBody(VoteRequest(vote = vote))
            addAuthHeaders(this, token)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            throwFailure(response)
        }
    }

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
            // Login never calls tokenProvider and passes null in place of a token.
            addAuthHeaders(this, null)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            throwFailure(response)
        }
    }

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

    suspend fun getTitleDetails(titleId: Long): TitleDetails {
        val token = tokenProvider()
        val baseUrl = baseUrlProvider()
        val relativePath = "/v1/titles/$titleId"
        val url = "${baseUrl.trimEnd('/')}$relativePath"
        val response = httpClient.get {
            url(url)
            addAuthHeaders(this, token)
            // deviceName is "phone" only when deviceInfo is present, so the catalogCapability
            // parameter is never sent without it.
            val deviceName = if (deviceInfo != null) "phone" else null
            if (deviceName == "phone") {
                val isCatalogRoute = relativePath.startsWith("/v1/catalog/")
                val isPeopleRoute = relativePath.startsWith("/v1/people/")
                // For "/v1/titles/42" the stripped rest is "42", which parses as a Long, so the
                // parameter is added. A deeper path such as "/v1/titles/42/vote" leaves "42/vote",
                // which gives null.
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
    // If the body can't be read, it becomes "" and decoding fails, so the status-code message is
    // used.
    val rawBody = runCatching { response.bodyAsText() }.getOrDefault("")
    // A body that isn't JSON in the Envelope shape gives null here instead of throwing.
    val structuredMessage = runCatching { json.decodeFromString(Envelope.serializer(), rawBody).error }
        .getOrNull()
    val decodedMessage = structuredMessage
        ?.takeIf { it.isNotBlank() }
        ?: "HTTP ${response.status.value}"
    throw HttpStatusException(response.status.value, decodedMessage)
}
}
