// Stand-in for androidx.compose.ui.Modifier.Node under the renamed name NodeBase: the zs2 node.
package unnamed;

public abstract class NodeBase extends zs2 {
}
