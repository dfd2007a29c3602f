// Stand-in for androidx.compose.ui.Modifier as ComposableBlockLambda and AsyncImageLayer type it
// (renamed Modifier; every UiModifier is one): then joins two elements into one chain.
package unnamed;

public interface Modifier {
    default Modifier then(Modifier other) {
        return ((UiModifier) this).then((UiModifier) other);
    }
}
