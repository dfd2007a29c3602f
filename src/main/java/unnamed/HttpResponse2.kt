package unnamed

/**
 * PingClient's answer: the HTTP status (0 when the request failed), the time the call took in
 * ms, the body and the failure's description.
 */
data class HttpResponse2(
    val status: Int,
    val elapsed: Long,
    val body: String = "",
    val error: String? = null,
) {
    val isSuccessful: Boolean get() = status in 200..299
}
