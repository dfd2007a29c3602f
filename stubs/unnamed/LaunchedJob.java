// Stand-in for kotlinx.coroutines.Job under the renamed name LaunchedJob, the type of what launch
// returns: it is that interface (the launched coroutine, BaseSink, is one).
package unnamed;

public interface LaunchedJob extends kotlinx.coroutines.Job {
}
