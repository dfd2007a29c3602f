// Stand-in for androidx.compose.ui.node.DelegatingNode (renamed): the first of its delegates.
package unnamed;

public abstract class DelegatingNode extends Node {
    public Node delegate;
}
