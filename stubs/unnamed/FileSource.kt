// Stand-in for DataStore's file write scope (FileWriteScope) under the renamed name FileSource:
// the file, whether the scope is closed, and the context it writes in.
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class FileSource(@JvmField val file: File, @JvmField val context: CoroutineContext) {
    @JvmField val closed = AtomicBoolean(false)
}
