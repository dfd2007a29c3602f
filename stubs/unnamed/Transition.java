// Stand-in for androidx.compose.animation.core.Transition (renamed Transition): its state, whether
// it is seeking, and its current segment. The plain renderer runs no transitions.
package unnamed;

public class Transition {
    public TransitionState state;
    public ActionDispatcherKey segment;
    public boolean seeking;

    public boolean isSeeking() {
        return seeking;
    }

    public ActionDispatcherKey getSegment() {
        return segment;
    }
}
