// Stand-in for the write block DataStoreImpl.writeData runs in the write scope (renamed
// ScopeTask): it writes the value through FileWriteTask.
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopeTask(val source: FileSource, val value: Any?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FileWriteTask(source, value)
}
