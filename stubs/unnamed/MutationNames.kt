// Stand-ins for the library parts merged into PartialFileCleaner.kt: Compose's MutatorMutex
// (MutationLock with its current ActiveMutation, MutationPriority, InterruptedMutationException),
// and, type-only, coil's network fetcher internals that readNetworkResult names (NetworkSource,
// CacheSnapshot, RefHolder, BufferSource, DataOrigin, ResponseBody, Headers.contentType);
// nothing running reaches readNetworkResult.
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class MutationLock {
    @JvmField val current = AtomicReference<ActiveMutation?>(null)
    @JvmField val mutex = Mutex()
}

class ActiveMutation(@JvmField val job: Job)

enum class MutationPriority { Default }

class InterruptedMutationException(message: String) : CancellationException(message)

class RefHolder {
    @JvmField var value: Any? = null
}

interface CacheSnapshot

interface NetworkSource {
    val url: String
    fun writeToCache(snapshot: CacheSnapshot?, cached: HttpResponse?, response: HttpResponse): Any?
    fun release(response: HttpResponse)
    fun readCachedResponse(snapshot: CacheSnapshot): HttpResponse?
    fun toSource(snapshot: CacheSnapshot): Any
    fun mimeTypeOf(url: String, contentType: String?): String?
    fun fileSystem(): Any?
}

class BufferSource(buffer: okio.Buffer, fileSystem: Any?, metadata: Any?)

enum class DataOrigin { NETWORK }

/** A response body read whole. */
interface ResponseBody {
    fun readBuffer(): okio.Buffer
}

fun io.ktor.http.Headers.contentType(): String? = get("Content-Type")
