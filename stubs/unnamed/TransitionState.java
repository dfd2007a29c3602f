// Stand-in for androidx.compose.animation.core.TransitionState (renamed TransitionState): current
// is its currentState.
package unnamed;

public class TransitionState {
    public Object currentState;

    public Object current() {
        return currentState;
    }
}
