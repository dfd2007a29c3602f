// Stand-in for androidx.lifecycle.LifecycleCoroutineScopeImpl under the renamed name
// LifecycleBoundScope: the lifecycle's scope, cancelled when the lifecycle is destroyed. register
// launches the first commit's registration body (AppCoroutine label 6) on the main dispatcher.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class LifecycleBoundScope implements LaunchScope, LifecycleObserver2 {
    public final ObserverHolder lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleBoundScope(ObserverHolder lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    public void register() {
        CoroutineBuilders.launch(this, Dispatchers.getMain().getImmediate(), null, new AppCoroutine(this, null, (byte) 6), 2);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            JobKt.cancel(coroutineContext, null);
        }
    }
}
