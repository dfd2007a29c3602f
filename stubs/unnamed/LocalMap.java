// Stand-in for androidx.compose.runtime.CompositionLocalMap (renamed LocalMap): the locals a node
// keeps; LocalsMap is one.
package unnamed;

public interface LocalMap {
}
