// Stand-in for androidx.compose.ui.node.TraversableNode under the obfuscated name z44: r is its
// traverse key; s0 (shouldAutoInvalidate) comes with it here.
package unnamed;

public interface z44 {
    Object r();

    boolean s0();
}
