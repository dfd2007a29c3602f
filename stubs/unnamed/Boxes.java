// Stand-in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy (renamed
// Boxes.measurePolicy): Box's policy.
package unnamed;

public final class Boxes {
    public static LayoutPolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy("Box");
    }
}
