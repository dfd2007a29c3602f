// Stand-in for kotlinx.coroutines.CoroutineContextKt.newCoroutineContext under the renamed name
// ScopeContexts.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeContexts {
    private ScopeContexts() {
    }

    /** The scope's context plus the given one, with the default dispatcher when neither has one. */
    public static CoroutineScopeHolder newContext(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextAdapter.of(CoroutineContextKt.newCoroutineContext(scope, context));
    }
}
