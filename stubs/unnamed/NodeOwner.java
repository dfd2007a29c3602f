// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (renamed NodeOwner): Constructor makes
// a UiNode.
package unnamed;

public final class NodeOwner {
    public static final NodeFactory Constructor = UiNode::new;
}
