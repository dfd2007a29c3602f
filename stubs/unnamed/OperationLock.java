// Stand-in for kotlinx.coroutines.sync.Mutex under the renamed name OperationLock: it is that
// interface.
package unnamed;

public interface OperationLock extends kotlinx.coroutines.sync.Mutex {
}
