// Stand-in for androidx.lifecycle.compose's child lifecycle owner (rememberLifecycleOwner) under the
// renamed name LifecycleHolder: its lifecycle follows the parent's, capped at state; update brings
// it there with the events in between.
package unnamed;

public final class LifecycleHolder implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final ObserverHolder parent;
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleHolder(ObserverHolder parent) {
        this.parent = parent;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return registry;
    }

    public void update() {
        LifecycleState target = parent == null || state.compareTo(parent.currentState) < 0 ? state : parent.currentState;
        while (registry.currentState.compareTo(target) < 0) {
            registry.handleLifecycleEvent(LifecycleEvent.upFrom(registry.currentState));
        }
        while (registry.currentState.compareTo(target) > 0 && registry.currentState != LifecycleState.INITIALIZED) {
            registry.handleLifecycleEvent(LifecycleEvent.downFrom(registry.currentState));
        }
    }
}
