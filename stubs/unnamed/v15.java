// Stand-in for androidx.compose.ui.node.DrawModifierNode under the obfuscated name v15: l0 draws
// (kept, not run by the plain renderer).
package unnamed;

public interface v15 {
    void l0(j54 scope);
}
