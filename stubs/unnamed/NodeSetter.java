// Stand-in for a node setter of androidx.compose.ui.node.ComposeUiNode (renamed NodeSetter): sets one
// value on the node (node, value).
package unnamed;

public interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
