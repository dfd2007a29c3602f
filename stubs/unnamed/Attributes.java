// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt (renamed Attributes): animate sets
// the progress-bar range info.
package unnamed;

public final class Attributes {
    public static final Key progressBarRangeInfo = new Key() {
    };

    public static void animate(Scope scope, Animation info) {
        scope.set(progressBarRangeInfo, info);
    }
}
