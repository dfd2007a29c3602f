package unnamed

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.MediaCodecInfo
import android.os.Build
import android.util.Log
import java.io.File
import java.util.function.Supplier

/**
 * The report sink: uploads a report to the server's /v1/diagnostics under the device's name.
 * As a Target it also takes the previous run's crash and session reports.
 */
class ReportUploader internal constructor(private val client: ApiClient) : Target {
    /** ReportCoroutine kind 3's call (the continuation is the coroutine): the server's answer. */
    fun send(device: String, report: String, continuation: Continuation2<*>): Any? =
        startOn(continuation) { client.fetchDiagnostics(device, report) }

    override suspend fun send(subject: String, message: String, source: String) {
        client.fetchDiagnostics(Build.MANUFACTURER + "-" + Build.MODEL, "$subject ($source)\n$message")
    }
}

/** The app's saved run logs. */
object LogStore {
    /** A line of the app's log at level 'I', 'W' or 'E': the system log, and kept as a step. */
    @JvmStatic
    fun log(level: Char, tag: String, message: String) {
        Log.println(if (level == 'E') Log.ERROR else if (level == 'W') Log.WARN else Log.INFO, tag, message)
        keep(tag, message)
    }

    /** An info line, or an error line with its exception. */
    @JvmStatic
    fun log(tag: String, message: String, error: Throwable?) {
        if (error == null) Log.i(tag, message) else Log.e(tag, message, error)
        keep(tag, if (error == null) message else "$message: $error")
    }

    /**
     * The line as PhoneApplication's formatter writes it (CodecFormatter: timed, and appended to
     * session.log), kept among the report's steps, the last LogTag.MAX of them.
     */
    private fun keep(tag: String, message: String) {
        val line = formatter?.invoke(tag, message) ?: "$tag: $message"
        synchronized(LogTag.entries) {
            LogTag.entries.add(line)
            if (LogTag.entries.size > LogTag.MAX) LogTag.entries.removeAt(0)
        }
    }

    /** The text of a saved log, or null when there is none. */
    @JvmStatic
    fun read(file: File?): String? = file?.takeIf { it.isFile }?.readText()

    /** The recent steps (LogTag's list) and the line format that PhoneApplication installs. */
    @JvmField val entries = LogEntries(LogTag.entries)
    @JvmField @Volatile internal var formatter: CodecFormatter? = null
}

/** The app's recent steps as LogStore hands them out. */
class LogEntries(lines: MutableList<String>) : MutableList<String> by lines {
    /** An empty list (CounterHolder's, which locks on it). */
    constructor() : this(ArrayList())
}

/** The app's recent steps, one line each, that a report lists. */
object LogTag {
    @JvmField
    val entries: MutableList<String> = ArrayList()

    /** As many lines as the report's app log reads from logcat (ReportCoroutine kind 3). */
    const val MAX = 3000
}

/** The report's line for an audio output (kind 0): its name, type and the encodings it takes. */
internal class DeviceLambda(private val reporter: CrashReporter, private val kind: Byte) : (Any?) -> CharSequence {
    override fun invoke(p: Any?): CharSequence {
        val device = p as AudioDeviceInfo
        val encodings = device.encodings.joinToString(", ") { CrashReporter.describeEncoding(it) }
        return "${device.productName} (тип ${device.type}): ${encodings.ifEmpty { "любые" }}"
    }
}

/** The report's line for a decoder (kind 1): its name and each type's sizes and HDR formats. */
internal class CodecLambda(private val reporter: CrashReporter, private val kind: Byte) : (Any?) -> CharSequence {
    override fun invoke(p: Any?): CharSequence {
        val codec = p as MediaCodecInfo
        val types = codec.supportedTypes.joinToString(", ") { MultiplexFunction(codec, 28).invoke(it) as String }
        return codec.name + (if (codec.isHardwareAccelerated) " (аппаратный)" else "") + ": " + types
    }
}

/** The "Место" section when no storage diagnostics are given: the app's own free space. */
internal class PlaceSupplier(private val reporter: CrashReporter) : Supplier<Any> {
    override fun get(): Any {
        val context: Context = reporter.context
        return "Данные: свободно ${context.filesDir.usableSpace / 1048576} МБ\nКэш: свободно ${context.cacheDir.usableSpace / 1048576} МБ"
    }
}
