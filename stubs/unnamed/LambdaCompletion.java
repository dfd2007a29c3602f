// Stand-in for kotlin.coroutines.Continuation, named LambdaCompletion: the continuation that the
// merged Java suspend lambdas (AppCoroutine) are handed and create with. (The tree named it
// SuspendContinuation, the name of its DelayProvider.await frame.)
package unnamed;

public interface LambdaCompletion extends Continuation {
}
