// Stand-in for androidx.compose.ui.Modifier.Node under the renamed name ElementNode: the zs2 node.
package unnamed;

public abstract class ElementNode extends zs2 {
}
