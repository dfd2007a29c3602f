package unnamed

import app.videolist.phone.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * PhoneApplication's background start (kind 12): syncs the library whenever a token is stored (a
 * signed-in start, a sign-in), sends what the previous run left (crash, interrupted playback), then
 * checks for an update from the cache.
 */
class InitBlock(private val app: android.app.Application, completion: Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val component = (app as Injectable).generatedComponent() as LibraryComponent
        val sync = component.syncSchedulerProvider.get() as SyncScheduler
        scope.launch { (component.authStorageProvider.get() as AuthStorage).tokens.collect { if (it != null) sync.schedule(0L) } }
        (component.diagnosticsProvider.get() as CrashReporter).recoverPreviousSession()
        (component.updateControllerProvider.get() as UpdateModel).checkAtStart()
    }
}

/** MainActivity's start (kind 1): the sign-in presence loop, for as long as the activity lives. */
class StartupBlock(private val activity: MainActivity, completion: Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.runner.runExclusive()
    }
}


/** Writes a crash's stack to the crash file that the next start reports, then hands on to the previous handler. */
internal class CrashHandler(private val reporter: CrashReporter, private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        runCatching { reporter.lastCrashFile.writeText(error.stackTraceToString()) }
        previous?.uncaughtException(thread, error)
    }
}

/** The log's line format (kind 0): time, tag and message, also kept in the session log the crash report reads. */
internal class CodecFormatter(private val reporter: CrashReporter, kind: Byte) : (String, String) -> String {
    override fun invoke(tag: String, message: String): String {
        val line = java.text.SimpleDateFormat("HH:mm:ss.SSS", java.util.Locale.ROOT).format(java.util.Date()) + " " + tag + ": " + message
        runCatching { reporter.session.logFile.appendText(line + "\n") }
        return line
    }
}
