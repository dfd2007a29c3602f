// Stand-in for kotlinx.coroutines.sync.Mutex under the renamed name OperationLock.
package unnamed

import kotlinx.coroutines.sync.Mutex

interface OperationLock : Mutex {
    /** tryLock under the minified name g. */
    fun g(): Boolean = tryLock(null)

    /** unlock under the minified name b. */
    fun b(owner: Any?) = unlock(owner)
}
