// Stand-in for androidx.lifecycle.LifecycleRegistry: the callers read its state as the field
// currentState and hand it observers typed LifecycleObserver2, which the served class can't take.
package unnamed;

import java.util.ArrayList;

public class LifecycleRegistry extends ObserverHolder {
    public final LifecycleOwner owner;
    public final ArrayList<LifecycleObserver2> observers = new ArrayList<>();
    /** The lifecycle scope, made on first use by CoroutineUtils.scopeFor. */
    public kotlinx.coroutines.CoroutineScope scope;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleState getCurrentState() {
        return currentState;
    }

    /** currentState under the name repeatOnLifecycle reads. */
    public LifecycleState getState() {
        return currentState;
    }

    /** Adds an observer and brings it up to the current state with the events it missed. */
    @Override
    public void addObserver(LifecycleObserver2 observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        LifecycleState state = currentState == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        while (state.compareTo(currentState) < 0 && observers.contains(observer)) {
            LifecycleEvent event = LifecycleEvent.upFrom(state);
            observer.onStateChanged(owner, event);
            state = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver2 observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        currentState = event.getTargetState();
        for (LifecycleObserver2 observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onStateChanged(owner, event);
            }
        }
    }
}
