// Stand-in for androidx.compose.animation.core.Transition.DeferredAnimation (the code names it
// StateOwner, a name that is ViewModelStoreOwner elsewhere): its transition.
package unnamed;

public class DeferredAnimation {
    public Transition transition;
}
