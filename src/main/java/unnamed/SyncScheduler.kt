package unnamed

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
            sync()
        }
    }
}
