package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the library sync once, the given delay after the last change: a new request replaces the
 * one still waiting. The sync itself (SyncJob sending the library to ApiService.syncLibrary) is
 * handed in by whoever builds this.
 */
class SyncScheduler(private val scope: CoroutineScope, private val sync: suspend () -> Unit) {
    private var pending: Job? = null

    @Synchronized
    fun schedule(delayMs: Long) {
        pending?.cancel()
        pending = scope.launch {
            delay(delayMs)
            run()
        }
    }

    /** The logout's last sync: the one waiting runs now, so the account keeps the library. */
    suspend fun flush() {
        synchronized(this) { pending?.cancel() }
        run()
    }

    private suspend fun run() {
        // A refused or failed sync (signed out, no network) waits for the next change.
        try {
            sync()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogStore.log("LibrarySync", "sync failed: " + ThrowableUtils.userMessage(e), e)
        }
    }
}
