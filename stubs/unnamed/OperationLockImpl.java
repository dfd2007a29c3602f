// Stand-in for kotlinx.coroutines.sync.MutexImpl (what Mutex() makes) under the renamed name
// OperationLockImpl: it is that class, created unlocked.
package unnamed;

import kotlinx.coroutines.sync.MutexImpl;

public class OperationLockImpl extends MutexImpl implements OperationLock {
    public OperationLockImpl() {
        super(false);
    }
}
