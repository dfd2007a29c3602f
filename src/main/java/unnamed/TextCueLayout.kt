package unnamed

import java.io.File

/** The files of the playback-session log that CrashReporter reads after a run. */
class TextCueLayout {
    lateinit var logFile: File
    lateinit var previousLogFile: File
    lateinit var stateFile: File
    lateinit var auxHolder: File
    lateinit var tempFile: File

    companion object {
        /** The text of a session log; a missing file throws, which the caller treats as blank. */
        fun recentLines(file: File): String = file.readText()
    }
}
