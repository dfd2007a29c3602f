// Stand-in for coil3's TransitionTarget (a target with a view and its drawable, which a
// transition such as the crossfade draws into) under the renamed name HasView.
package unnamed;

public interface HasView extends coil3.transition.TransitionTarget {
}
