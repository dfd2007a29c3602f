// Stand-in for kotlin.coroutines.CoroutineContext under the renamed name ScopeContext: it is that
// interface (CoroutineScopeHolder, and so CoroutineContextAdapter, are ScopeContexts).
package unnamed;

public interface ScopeContext extends kotlin.coroutines.CoroutineContext {
}
