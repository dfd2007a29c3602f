// Stand-in for DataStore's file write scope (FileWriteScope) under the renamed name FileSource:
// the file, whether the scope is closed, and the context it writes in. A write scope is a read
// scope (ManagedScope).
package unnamed

import java.io.File
import kotlin.coroutines.CoroutineContext

class FileSource(file: File, context: CoroutineContext) : ManagedScope(file, context)
