// Stand-in for the node factory of androidx.compose.ui.node.ComposeUiNode.Constructor (renamed
// NodeFactory): makes the node a layout emits.
package unnamed;

public interface NodeFactory extends kotlin.jvm.functions.Function0<Object> {
}
