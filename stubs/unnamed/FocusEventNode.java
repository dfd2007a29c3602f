// Stand-in for androidx.compose.ui.focus.FocusTargetNode as FocusRequester's search finds it (renamed
// FocusEventNode): onVisit requests focus in a direction (7: Enter).
package unnamed;

public abstract class FocusEventNode extends Node {
    public abstract boolean onVisit(int focusDirection);
}
