// Stand-in for androidx.compose.foundation.layout.SizeKt.size(Modifier, width, height) under the
// renamed name Geometry.size. The plain renderer does not measure, so the size is not kept.
package unnamed;

public final class Geometry {
    public static UiModifier size(UiModifier modifier, float width, float height) {
        return modifier;
    }
}
