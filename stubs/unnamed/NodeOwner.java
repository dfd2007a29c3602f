// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (renamed NodeOwner): Constructor makes
// a LayoutNode (m72, a UiNode). (Its type in the screens, NodeFactory, also names ModifierNodeElement in other files.)
package unnamed;

public final class NodeOwner {
    public static final kotlin.jvm.functions.Function0<Object> Constructor = m72::new;

    // An owner's node chain and parent, as focus's beyond-bounds search walks them (kept, not run).
    NodeOwnerInfo nodes;

    NodeOwner parentOwner() {
        return null;
    }

    void remeasure() {
    }
}
