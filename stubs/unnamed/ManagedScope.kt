// Stand-in for androidx.datastore.core.FileReadScope under the renamed name ManagedScope: the
// file a read opens, whether the scope is closed, and the context the read runs in. The write
// scope (FileSource) is one.
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

open class ManagedScope(@JvmField val file: File, @JvmField val context: CoroutineContext) {
    @JvmField val closed = AtomicBoolean(false)
}
