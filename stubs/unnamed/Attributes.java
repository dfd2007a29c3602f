// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt (renamed Attributes): animate sets
// the progress-bar range info; setDescription is contentDescription (MultiplexFunction kind 19, not
// run by the plain renderer).
package unnamed;

public final class Attributes {
    public static final Key progressBarRangeInfo = new Key() {
    };

    public static void animate(Scope scope, Animation info) {
        scope.set(progressBarRangeInfo, info);
    }

    /** A layout modifier's semantics attribute (DispatchLambda's default kind; not run). */
    public static void applyAttribute(Scope scope, Object attribute) {
        throw new UnsupportedOperationException("applyAttribute: the tree does not hold its body");
    }

    public static void setDescription(Scope scope, String description) {
        throw new UnsupportedOperationException("contentDescription: the tree does not hold its body");
    }
}
