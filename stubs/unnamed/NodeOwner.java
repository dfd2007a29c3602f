// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (renamed NodeOwner): Constructor makes
// a UiNode. (Its type in the screens, NodeFactory, also names ModifierNodeElement in other files.)
package unnamed;

public final class NodeOwner {
    public static final kotlin.jvm.functions.Function0<Object> Constructor = UiNode::new;
}
