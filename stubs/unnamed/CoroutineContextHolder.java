// Stand-in for kotlin.coroutines.CoroutineContext under the renamed name CoroutineContextHolder: it
// is that interface, and plus keeps the renamed type (see CoroutineContextAdapter).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextHolder extends CoroutineContext {
    @Override
    default CoroutineContextHolder plus(CoroutineContext context) {
        return CoroutineContextAdapter.of(CoroutineContext.DefaultImpls.plus(this, context));
    }
}
