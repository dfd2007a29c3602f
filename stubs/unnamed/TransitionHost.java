// Stand-in for the AnimatedContent transition that NavDisplay's entries are composed in (renamed
// TransitionHost): the transition and its target state.
package unnamed;

public class TransitionHost {
    public Transition transition;
    public StateHolder targetState;
}
