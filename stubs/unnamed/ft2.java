// Stand-in for androidx.compose.ui.node.ModifierNodeElement under the obfuscated name ft2: d
// creates the node, g updates it.
package unnamed;

public abstract class ft2 {
    public abstract zs2 d();

    public abstract void g(zs2 node);
}
