// Stand-in for kotlinx.coroutines.CoroutineScopeKt.coroutineScope under the renamed name Coroutines.
package unnamed;

public final class Coroutines {
    public static Object coroutineScope(ScopedBlock block, kotlin.coroutines.Continuation continuation) {
        return CoroutineUtils.coroutineScope(block, continuation);
    }
}
