// Stand-in for kotlinx.coroutines.CoroutineScope under the renamed name LaunchScope: it is that
// interface; getScopeContext is its coroutineContext, seen as the renamed ScopeContext.
package unnamed;

public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
    default ScopeContext getScopeContext() {
        return CoroutineContextAdapter.of(getCoroutineContext());
    }
}
