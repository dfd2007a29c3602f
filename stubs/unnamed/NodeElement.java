// Stand-in for androidx.compose.ui.node.ModifierNodeElement under the renamed name NodeElement: the
// ft2 element whose create and update take NodeBase nodes.
package unnamed;

public abstract class NodeElement extends ft2 {
    public abstract NodeBase create();

    public abstract void update(NodeBase node);

    @Override
    public zs2 d() {
        return create();
    }

    @Override
    public void g(zs2 node) {
        update((NodeBase) node);
    }
}
