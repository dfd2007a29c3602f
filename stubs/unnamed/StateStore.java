// Stand-in for androidx.compose.animation.core.Transition.TransitionAnimationState (renamed
// StateStore): its value state and the two ways StateDelegate moves it. The plain renderer runs no
// animations, so both set the value straight to the target.
package unnamed;

public class StateStore {
    public SnapshotMutableState state;

    public void updateValues(Object initial, Object target, ScreenRequest spec) {
        state.setValue(target);
    }

    public void animateTo(Object target, ScreenRequest spec, Object initialVelocity, VelocityVector velocity) {
        state.setValue(target);
    }
}
