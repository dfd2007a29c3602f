// Stand-in for the scroll state that the scroll-bar composables take (renamed ScrollState2; a type only here).
package unnamed;

public class ScrollState2 {
    /** The position it holds (DispatchLambda kind 1 sets it). */
    public MutableState state;
}
