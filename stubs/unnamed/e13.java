// Stand-in for androidx.compose.ui.node.NodeChain under the obfuscated name e13: the inner
// coordinator (e), head (f) and tail (g) nodes, e() (runAttachLifecycle) and c (has a node kind).
// The plain renderer keeps no node chains, so it stays empty.
package unnamed;

public final class e13 {
    public j13 e;
    public jq4 f;
    public zs2 g;

    public void e() {
    }

    public boolean c(int kindMask) {
        return false;
    }
}
