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
     * Throws TimeoutCancellationException if the report takes longer than timeoutMs.
     */
    suspend operator fun invoke(): HlsPlaylist = withTimeout(timeoutMs) {
        ReportCoroutine(client, phase, tag, uri).invoke()
    }
}
