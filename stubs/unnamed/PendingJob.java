// Stand-in for kotlinx.coroutines.CompletableDeferred under the renamed name PendingJob: it is
// that interface.
package unnamed;

public interface PendingJob extends kotlinx.coroutines.CompletableDeferred<Object> {
}
