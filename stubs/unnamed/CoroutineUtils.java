// Stand-in for androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope under the renamed
// CoroutineUtils.scopeFor: a main-thread scope of the owner, cancelled when it is destroyed.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineUtils {
    public static CoroutineScope scopeFor(LifecycleOwner owner) {
        LifecycleRegistry lifecycle = owner.getLifecycle();
        if (lifecycle.scope == null) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            lifecycle.scope = scope;
            if (lifecycle.currentState == LifecycleState.DESTROYED) {
                CoroutineScopeKt.cancel(scope, null);
            } else {
                lifecycle.addObserver(new LifecycleObserver2() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
                        if (event == LifecycleEvent.ON_DESTROY) {
                            lifecycle.removeObserver(this);
                            CoroutineScopeKt.cancel(scope, null);
                        }
                    }
                });
            }
        }
        return lifecycle.scope;
    }
}
