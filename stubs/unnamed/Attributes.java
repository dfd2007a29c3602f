// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt (renamed Attributes):
// setDescription is contentDescription (MultiplexFunction kind 19; not run by the plain renderer).
package unnamed;

public final class Attributes {
    public static void setDescription(Scope scope, String description) {
        throw new UnsupportedOperationException("contentDescription: the tree does not hold its body");
    }
}
