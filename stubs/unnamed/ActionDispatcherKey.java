// Stand-in for androidx.compose.animation.core.Transition.Segment (renamed ActionDispatcherKey).
package unnamed;

public interface ActionDispatcherKey {
    Object getInitialState();

    Object getCurrentState();
}
