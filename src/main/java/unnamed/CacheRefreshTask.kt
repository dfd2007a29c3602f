/*
 * Runs one refresh of the source while holding its shared lock. Unless bypassCache is set, the
 * fetch is skipped when a refresh is still recent. Afterward lastRefresh is stamped only if the
 * coroutine is still active.
 */
package unnamed

import android.os.SystemClock
import kotlin.coroutines.coroutineContext

class CacheRefreshTask(
    private val source: SessionManager2,
    private val bypassCache: Boolean,
    private val forceLoad: Boolean,
) {
    suspend fun run(): UpdateRequest? {
        val lock: OperationLock = source.lock
        lock.lock()
        try {
            if (!bypassCache) {
                val last = source.lastRefresh
                // Skip the fetch when the last refresh is less than five minutes old
                if (last != null && SystemClock.elapsedRealtime() - last < 300_000L) {
                    return null
                }
            }
            try {
                return source.fetch(forceLoad)
            } finally {
                // The stamp is set even when fetch throws, but not after cancellation, so a
                // cancelled fetch does not hold off the next attempt for five minutes.
                if (CoroutineUtils.isActive(coroutineContext)) {
                    source.lastRefresh = SystemClock.elapsedRealtime()
                }
            }
        } finally {
            // Unlocking in finally releases the lock on the early return, on a fetch error and on
            // cancellation.
            lock.unlock(null)
        }
    }
}
