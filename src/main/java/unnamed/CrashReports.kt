package unnamed

import android.content.Context
import java.util.Optional

/**
 * Hands a report to the report sink. Without a sink it fails, so CrashReporter keeps the file and
 * tries again on the next run.
 */
internal suspend fun sendReport(
    context: Context,
    settings: ApiService,
    optionalSink: Optional<Target>,
    subject: String,
    message: String,
    source: String,
) {
    val sink = optionalSink.orElse(null) ?: error("no report sink")
    sink.send(subject, message, source)
}
