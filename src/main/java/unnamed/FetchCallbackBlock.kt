package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Stores entry as JSON under key, under the cache's lock: written to a temporary file and moved
 * into place, then stale files are dropped. The entry is encoded with its own class's serializer.
 */
internal class FetchCallbackBlock(val cache: SourceCache, val key: String, val entry: Any, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cache.mutex.withLock {
            cache.cacheDir.mkdirs()
            val json = cache.lazyJson.value as Json
            val text = json.encodeToString(json.serializersModule.serializer(entry.javaClass), entry)
            val target = cache.fileFor(key)
            val temporary = File(cache.cacheDir, target.name + ".tmp")
            temporary.writeText(text)
            if (!temporary.renameTo(target)) {
                target.delete()
                temporary.renameTo(target)
            }
            cache.deleteStaleFiles()
        }
    }
}
