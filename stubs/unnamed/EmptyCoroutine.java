// Stand-in for kotlin.coroutines.EmptyCoroutineContext under the renamed name EmptyCoroutine (the
// fields INSTANCE and instance): the empty context, seen as the renamed context type.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyCoroutine {
    public static final CoroutineScopeHolder INSTANCE = CoroutineContextAdapter.of(EmptyCoroutineContext.INSTANCE);
    public static final CoroutineScopeHolder instance = INSTANCE;

    private EmptyCoroutine() {
    }
}
