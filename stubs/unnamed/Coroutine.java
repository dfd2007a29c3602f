// Stand-in for androidx.compose.ui.Modifier.Node under the renamed name Coroutine: the zs2 node.
package unnamed;

public abstract class Coroutine extends zs2 {
}
