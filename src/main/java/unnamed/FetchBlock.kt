package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Drops the cached entry for key, under the cache's lock. */
internal class FetchBlock(val cache: SourceCache, val key: String, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cache.mutex.withLock { cache.fileFor(key).delete() }
    }
}
