// Stand-in for androidx.compose.ui.node.DelegatableNodeKt (renamed NodeUtils): collectChildren adds a
// node's children (from its layout node) to the search stack; pop takes the last entry, or null.
// The plain renderer keeps no node chains under a node, so collectChildren adds nothing.
package unnamed;

public final class NodeUtils {
    public static void collectChildren(MutableVector stack, Node node) {
    }

    public static Node pop(MutableVector stack) {
        return stack == null || stack.size == 0 ? null : (Node) stack.removeAt(stack.size - 1);
    }

    /** requireOwner of a node (focus's beyond-bounds search; the plain renderer has no owners). */
    static NodeOwner requireOwner(Object node) {
        throw new IllegalStateException("LayoutNode should be attached to an owner");
    }

    static NodeChain pop(NodeStack stack) {
        return stack == null || stack.items.isEmpty() ? null : stack.items.remove(stack.items.size() - 1);
    }

    /**
     * LazyVerticalGrid: a node under which every declared item is composed in order (no viewport),
     * as LazyLists.lazyColumn composes a column's items.
     */
    public static void lazyGrid(Object columns, UiModifier modifier, Object state, Object contentPadding, Object horizontalArrangement,
            Object verticalArrangement, Object flingBehavior, boolean reverseLayout, Object overscroll, ActionHandler content,
            Composer composer, int changed, int mask) {
        LazyLists.lazyLayout("LazyVerticalGrid", modifier, content, composer);
    }
}
