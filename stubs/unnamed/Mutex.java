// Stand-in for kotlinx.coroutines.sync.Mutex (and Mutex()) under its own name, for the Kotlin files
// of this package that use it without importing it; the same class as OperationLockImpl.
package unnamed;

public class Mutex extends OperationLockImpl {
    /** lock() without an owner, as a caller that passes its continuation calls it. */
    public Object lock(Continuation2 continuation) {
        return lock(null, (kotlin.coroutines.Continuation) continuation);
    }
}
