// Stand-in for androidx.compose.ui.node.IntrinsicsPolicy (the code names it n91, a name that is
// ktor's HttpStatement elsewhere): its layout node (b) and measure policy (x).
package unnamed;

public final class IntrinsicsPolicy {
    public final Object b;

    public IntrinsicsPolicy(m72 node) {
        this.b = node;
    }

    public do2 x() {
        return ((m72) b).F;
    }
}
