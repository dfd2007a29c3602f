// Stand-in for androidx.compose.ui.Modifier.Node under the renamed name ModifierNodeBase: the zs2 node.
package unnamed;

public abstract class ModifierNodeBase extends zs2 {
}
