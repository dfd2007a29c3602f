// Stand-in for kotlinx.coroutines.sync.Mutex (and Mutex()) under its own name, for the Kotlin files
// of this package that use it without importing it; the same class as OperationLockImpl.
package unnamed;

public class Mutex extends OperationLockImpl {
}
