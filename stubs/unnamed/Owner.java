// Stand-in for androidx.compose.ui.node.NodeCoordinator under the renamed name Owner: the layer
// fields and calls DispatchTask makes. The plain renderer keeps no layers, so the calls do nothing.
package unnamed;

public class Owner {
    public LayerBlock layerBlock;
    public Object layerParams;
    public Owner parent;

    public void updateLayer(LayerBlock block, Object params) {
    }

    public void invalidateLayer() {
    }

    /** Also a loader registry's entries and register (FormatHelper kind 17; not in the tree). */
    public Object entries;

    public void register(Object key, Object loader) {
        throw new UnsupportedOperationException("register: the tree does not hold its body");
    }
}
