// Stand-in for kotlin.coroutines.CoroutineContext under the renamed name CoroutineScopeHolder (the
// context a flow is fused with); the same type as CoroutineContextHolder.
package unnamed;

public interface CoroutineScopeHolder extends CoroutineContextHolder, ScopeContext {
}
