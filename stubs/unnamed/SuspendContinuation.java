// Stand-in for kotlin.coroutines.Continuation under the renamed name SuspendContinuation: the
// continuation that the merged Java suspend lambdas (AppCoroutine) are handed and create with.
// (The first commit's SuspendContinuation.java, a frame of DelayProvider.await, is another thing
// under the same name; it stays out of the build, see the README.)
package unnamed;

public interface SuspendContinuation extends Continuation {
}
