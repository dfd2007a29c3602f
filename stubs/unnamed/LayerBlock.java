// Stand-in for a coordinator's graphics-layer block (renamed LayerBlock; kept, not run).
package unnamed;

public interface LayerBlock {
}
