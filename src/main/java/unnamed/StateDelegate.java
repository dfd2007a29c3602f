/*
 * Lazy value bound to a transition. Each getValue reads the owner's current segment, pushes the
 * target derived from it into the store, then returns the store's state value.
 */
package unnamed;

public final class StateDelegate implements Lazy {

    public final DeferredAnimation owner;
    public final StateStore store;
    public ActionHandler getter;
    public ActionHandler setter;

    public StateDelegate(DeferredAnimation owner, StateStore store, ActionHandler getter, ActionHandler setter) {
        this.owner = owner;
        this.store = store;
        this.getter = getter;
        this.setter = setter;
    }

    public final void set(ActionDispatcherKey stateScope, Object value, VelocityVector suspendState) {
        // setter maps a state to its target value. While the transition is seeking, the store
        // receives the initial and current targets directly instead of animating toward them.
        Object current = setter.invoke(stateScope.getCurrentState());
        boolean skipBack = owner.transition.isSeeking();
        if (skipBack) {
            // getter turns the segment into the animation spec used in both branches.
            store.updateValues(setter.invoke(stateScope.getInitialState()), current, (ScreenRequest) getter.invoke(stateScope));
        } else {
            store.animateTo(current, (ScreenRequest) getter.invoke(stateScope), value, suspendState);
        }
    }

    @Override
    public final Object getValue() {
        ActionDispatcherKey stateScope = owner.transition.getSegment();
        set(stateScope, null, null);
        StateStore finiteSuspendState = store;
        Object result = finiteSuspendState.state.getValue();
        return result;
    }
}
