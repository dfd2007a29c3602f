// Stand-in for kotlinx.coroutines.sync.Mutex under the renamed name OperationLock.
package unnamed

import kotlinx.coroutines.sync.Mutex

interface OperationLock : Mutex
