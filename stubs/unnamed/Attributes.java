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

    public static void setDescription(Scope scope, String description) {
        throw new UnsupportedOperationException("contentDescription: the tree does not hold its body");
    }
}
