// Stand-in for androidx.lifecycle.Lifecycle under the renamed name ObserverHolder: its state, read
// as the field currentState, and its observers. LifecycleRegistry is one.
package unnamed;

public abstract class ObserverHolder {
    public LifecycleState currentState = LifecycleState.INITIALIZED;

    public abstract void addObserver(LifecycleObserver2 observer);

    public abstract void removeObserver(LifecycleObserver2 observer);
}
