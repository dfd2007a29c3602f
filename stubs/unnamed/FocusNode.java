// Stand-in for androidx.compose.ui.focus.FocusTargetNode (renamed FocusNode): a FocusRequester's
// target, a Modifier.Node (Node) in the node chain.
package unnamed;

public interface FocusNode {
}
