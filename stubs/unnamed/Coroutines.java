// Stand-in for kotlinx.coroutines.CoroutineScopeKt.coroutineScope under the renamed name Coroutines.
package unnamed;

public final class Coroutines {
    public static Object coroutineScope(ScopedBlock block, SuspendLambda continuation) {
        return CoroutineUtils.coroutineScope(block, (kotlin.coroutines.Continuation) continuation);
    }
}
