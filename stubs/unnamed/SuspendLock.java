// Stand-in for kotlinx.coroutines.sync.Mutex() under the renamed name SuspendLock; the same class
// as OperationLockImpl.
package unnamed;

public class SuspendLock extends OperationLockImpl {
}
