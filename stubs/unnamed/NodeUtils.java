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
}
