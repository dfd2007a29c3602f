package unnamed

import android.content.Context
import android.media.AudioFormat
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import java.io.File
import java.util.Optional
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends reports about the previous run: the stored crash text and the log
 * of a playback session that was interrupted.
 */
internal class CrashReporter(
    val context: Context,
    private val settings: ApiService,
    private val optionalSink: Optional<Target>,
) {
    @JvmField val lastCrashFile = File(context.filesDir, "last-crash.txt")
    @JvmField val session = context.filesDir.let { dir ->
        TextCueLayout().apply {
            logFile = File(dir, "session.log")
            previousLogFile = File(dir, "session.prev.log")
            stateFile = File(dir, "session.state")
            // Of these files, only auxHolder is read and deleted below, as the interrupted-session
            // log.
            auxHolder = File(dir, "session.interrupted.log")
            tempFile = File(dir, "session.tmp")
            begin()
        }
    }

    /**
     * Sends the last crash and the log of an interrupted playback. Each file
     * is deleted only after its report has been sent.
     */
    suspend fun recoverPreviousSession() {
        // Free space is reported in MB, e.g. 5_242_880 usable bytes give 5. A value of -1 means it
        // could not be read.
        lastCrashFile.takeIf { it.exists() }?.also { file ->
            val stack = runCatching { file.readText() }.getOrDefault("").ifBlank {
                // An empty crash file carries no stack; report the free space instead.
                val freeMb = runCatching { context.filesDir.usableSpace / (1024 * 1024) }
                    .getOrDefault(-1L)
                "Подробностей падения нет: файл пуст. Обычно так бывает, когда на приставке закончилась память (смотрите «Место»: свободно $freeMb МБ)."
            }
            // runCatching also catches CancellationException, so it is rethrown below after the
            // success check.
            val sent = runCatching {
                withContext(Dispatchers.IO) {
                    sendReport(
                        context = context,
                        settings = settings,
                        optionalSink = optionalSink,
                        subject = "Падение приложения",
                        message = stack,
                        source = "Падение",
                    )
                }
            }
            if (sent.isSuccess) {
                file.delete()
            }
            // Other failures are swallowed. The file stays and is sent again on the next run.
            sent.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }

        // This runs after the crash report. A missing, unreadable or blank log ends here with
        // nothing sent.
        val tail = runCatching { TextCueLayout.recentLines(session.auxHolder) }
            .getOrDefault("")
            .ifBlank { return }
        val message = buildString {
            append("При завершении предыдущего запуска проигрыватель был активен. Стек Java не сохранён.\n")
            append("--- журнал прерванного просмотра ---\n")
            append(tail.redactUrls())
        }
        val sent = runCatching {
            withContext(Dispatchers.IO) {
                sendReport(
                    context = context,
                    settings = settings,
                    optionalSink = optionalSink,
                    subject = "Прерван просмотр",
                    message = message,
                    source = "Предыдущее воспроизведение",
                )
            }
        }
        if (sent.isSuccess) {
            // The log is deleted only after a successful send, so an unsent log is retried on the
            // next run.
            session.auxHolder.delete()
        }
        sent.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /** The report sink as the report's upload (ReportCoroutine kind 3) calls it. */
    val uploader: ReportUploader get() = optionalSink.get() as ReportUploader
    /** The storage diagnostics the report's "Место" section formats (FormatHelper kind 28), when given. */
    @Volatile var place: Optional<Any> = Optional.empty()

    companion object {
        /** Matches http(s) URLs in report text. */
        private val URL_PATTERN = Regex("""https?://\S+""")

        /** Reads the last [lines] lines of this process's logcat, with URLs redacted. */
        fun readLogcat(lines: Int): String = runCatching {
            // -d dumps and exits instead of streaming, -t keeps only the last N lines, and --pid
            // keeps only this process.
            val process = ProcessBuilder(
                "logcat", "-d", "-v", "time", "-t", "$lines",
                "--pid", android.os.Process.myPid().toString(),
            )
                .redirectErrorStream(true)
                .start()
            // stderr is merged into this stream. It is read to the end before waitFor, so a full
            // pipe cannot stall the process.
            val text = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            text
        }.getOrElse { "logcat недоступен: $it" }.redactUrls()

        /** Drops the query part of every URL in the text. */
        private fun String.redactUrls(): String =
            URL_PATTERN.replace(this) { match ->
                match.value.substringBefore('?')
            }

        /** Display name of an [AudioFormat] encoding. */
        @JvmStatic fun describeEncoding(encoding: Int): String = when (encoding) {
            // Encodings not listed here fall back to "код N".
            AudioFormat.ENCODING_AC3 -> "AC3"
            AudioFormat.ENCODING_E_AC3 -> "E-AC3"
            AudioFormat.ENCODING_E_AC3_JOC -> "E-AC3 JOC (Atmos)"
            AudioFormat.ENCODING_DTS -> "DTS"
            AudioFormat.ENCODING_DTS_HD -> "DTS-HD"
            AudioFormat.ENCODING_DOLBY_MAT -> "Dolby MAT"
            AudioFormat.ENCODING_DOLBY_TRUEHD -> "TrueHD"
            AudioFormat.ENCODING_AC4 -> "AC4"
            AudioFormat.ENCODING_IEC61937 -> "IEC61937"
            AudioFormat.ENCODING_PCM_16BIT -> "PCM16"
            AudioFormat.ENCODING_PCM_24BIT_PACKED -> "PCM24"
            AudioFormat.ENCODING_PCM_32BIT -> "PCM32"
            AudioFormat.ENCODING_PCM_FLOAT -> "PCM float"
            else -> "код $encoding"
        }

        /** Display name of an audio codec → its MIME type. */
        val CODEC_NAMES = mapOf(
            "TrueHD" to "audio/true-hd",
            "DTS" to "audio/vnd.dts",
            "DTS-HD" to "audio/vnd.dts.hd",
            "E-AC3" to "audio/eac3",
            "AC3" to "audio/ac3",
        )

        /** (video MIME type, codec profile) → HDR format name. */
        @JvmField val HDR_FORMATS = mapOf(
            (MediaFormat.MIMETYPE_VIDEO_HEVC to CodecProfileLevel.HEVCProfileMain10) to "Main10",
            (MediaFormat.MIMETYPE_VIDEO_HEVC to CodecProfileLevel.HEVCProfileMain10HDR10) to "HDR10",
            (MediaFormat.MIMETYPE_VIDEO_HEVC to CodecProfileLevel.HEVCProfileMain10HDR10Plus) to "HDR10+",
            (MediaFormat.MIMETYPE_VIDEO_AV1 to CodecProfileLevel.AV1ProfileMain10HDR10) to "HDR10",
            (MediaFormat.MIMETYPE_VIDEO_AV1 to CodecProfileLevel.AV1ProfileMain10HDR10Plus) to "HDR10+",
            (MediaFormat.MIMETYPE_VIDEO_VP9 to CodecProfileLevel.VP9Profile2HDR) to "HDR",
        )

        /** Compressed (bitstream) audio encodings. */
        val PASSTHROUGH_ENCODINGS = listOf(
            AudioFormat.ENCODING_AC3,
            AudioFormat.ENCODING_E_AC3,
            AudioFormat.ENCODING_E_AC3_JOC,
            AudioFormat.ENCODING_DTS,
            AudioFormat.ENCODING_DTS_HD,
            AudioFormat.ENCODING_DOLBY_TRUEHD,
        )

        // The report coroutine's names for the members above.
        val codecNames get() = CODEC_NAMES
        val passthrough get() = PASSTHROUGH_ENCODINGS
        @JvmName("appendTitled") fun appendSection(sink: StringBuilder, title: String?, body: String) = sink.appendSection(title.toString(), body)
        @JvmName("redactText") fun redactUrls(text: String) = text.redactUrls()

        /** Appends a titled section whose body has trailing whitespace removed. */
        private fun StringBuilder.appendSection(title: String, body: String) {
            // Each section starts on a new line, e.g. title "Audio" gives "\n=== Audio ===\n".
            append('\n').append("=== ").append(title).append(" ===").append('\n')
            // trimEnd leaves exactly one newline after the body, however much trailing whitespace
            // it had.
            append(body.trimEnd()).append('\n')
        }
    }
}
