// Stand-in for androidx.compose.runtime.CompositionLocalMap under the renamed name LocalValues (a layout
// node's locals; LocalMap is another name, the composer's LocalsMap is one).
package unnamed;

public interface LocalValues extends LocalMap {
}
