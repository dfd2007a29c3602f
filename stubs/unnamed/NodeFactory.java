// Stand-in for androidx.compose.ui.node.ModifierNodeElement under the renamed name NodeFactory: the
// ft2 element whose create and update take ElementNode nodes.
package unnamed;

public abstract class NodeFactory extends ft2 {
    public abstract ElementNode create();

    public abstract void update(ElementNode node);

    @Override
    public zs2 d() {
        return create();
    }

    @Override
    public void g(zs2 node) {
        update((ElementNode) node);
    }
}
