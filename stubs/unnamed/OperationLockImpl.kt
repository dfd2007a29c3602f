// Stand-in for kotlinx.coroutines.sync.MutexImpl under the renamed name OperationLockImpl: the
// served Mutex does the locking.
package unnamed

import kotlinx.coroutines.sync.Mutex

open class OperationLockImpl : OperationLock, Mutex by Mutex()
