package unnamed

import kotlinx.coroutines.withTimeout

internal class TimedRequestCoroutine(
    private val timeoutMs: Long,
    private val client: StreamResolver,
    private val phase: String,
    private val tag: String,
    private val uri: HlsRegex,
) {
    /**
     * Throws TimeoutCancellationException if no request of the page matches uri within timeoutMs; the match is the stream URL.
     */
    suspend operator fun invoke(): String? = withTimeout(timeoutMs) {
        client.interceptRequest(timeoutMs, phase, tag, uri.regex)
    }
}
