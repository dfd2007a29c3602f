// Stand-in for androidx.compose.ui.Modifier.Node under the obfuscated name zs2: its links in the
// node chain (n child, o parent), w isAttached, and the lifecycle calls NodeApplier makes on reuse
// (M0, O0, I0, H0) and K0 (onReset). The plain renderer keeps no node chains, so they do nothing.
package unnamed;

public abstract class zs2 {
    public zs2 n;
    public zs2 o;
    public boolean w;

    public void M0() {
    }

    public void O0() {
    }

    public void I0() {
    }

    public void H0() {
    }

    public void K0() {
    }
}
