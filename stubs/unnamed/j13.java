// Stand-in for androidx.compose.ui.node.NodeCoordinator under the obfuscated name j13: a placeable
// and measure scope with its layout node (D) and lookahead delegate (m0).
package unnamed;

public abstract class j13 extends od3 implements fo2 {
    public m72 D;
    public gl2 m0;
}
