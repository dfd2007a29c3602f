// Stand-in for kotlinx.coroutines.Job under the renamed name CancellableJob, the type SearchViewModel
// cancels its page load through; the launched coroutine (BaseSink) is one.
package unnamed;

public interface CancellableJob extends kotlinx.coroutines.Job {
}
