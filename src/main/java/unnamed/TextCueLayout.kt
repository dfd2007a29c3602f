package unnamed

import java.io.File

/** The files of the playback-session log that CrashReporter reads after a run. */
class TextCueLayout {
    lateinit var logFile: File
    lateinit var previousLogFile: File
    lateinit var stateFile: File
    lateinit var auxHolder: File
    lateinit var tempFile: File

    // The run's state as the state file keeps it: a crash file from the last run, the app in the
    // foreground, a playback being logged.
    @Volatile var crashFilePresent = false
        set(value) { field = value; save() }
    @Volatile var inForeground = false
        set(value) { field = value; save() }
    @Volatile var enabled = false
        set(value) { field = value; save() }

    /**
     * Starts this run's log. The last run's log becomes the previous one; when the run ended with a
     * playback still logged (its state says playing), its log is also kept as the interrupted
     * playback's (auxHolder), which CrashReporter sends at this start.
     */
    fun begin() {
        val playing = runCatching { stateFile.readText().contains("playing=true") }.getOrDefault(false)
        if (logFile.isFile) {
            if (playing) logFile.copyTo(auxHolder, overwrite = true)
            previousLogFile.delete()
            logFile.renameTo(previousLogFile)
        }
        save()
    }

    private fun save() {
        stateFile.writeText("crash=$crashFilePresent foreground=$inForeground playing=$enabled\n")
    }

    companion object {
        /** The text of a session log; a missing file throws, which the caller treats as blank. */
        fun recentLines(file: File): String = file.readText()
    }
}
