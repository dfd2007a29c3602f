// Stand-in for androidx.compose.ui.node.LayoutNodeLayoutDelegate under the obfuscated name q72: its
// layout state (d), lookahead flags (f, g) and lookahead pass delegate (q).
package unnamed;

public final class q72 {
    public i72 d = i72.Idle;
    public boolean f;
    public boolean g;
    public ml2 q;
}
