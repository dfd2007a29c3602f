// Stand-in for androidx.compose.ui.Modifier under the obfuscated name at2 (also the type that a few
// restart lambdas name): every UiModifier is one.
package unnamed;

public interface at2 {
    /** Modifier.then. */
    default at2 c(Object other) {
        return ((UiModifier) this).then((UiModifier) other);
    }
}
