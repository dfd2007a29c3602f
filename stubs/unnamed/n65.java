// Stand-in for androidx.compose.ui.graphics.ColorKt.Color(Long) under the obfuscated name n65.g:
// an ARGB int as the packed colour value.
package unnamed;

public final class n65 {
    /** The text field's selection handles (library work). */
    static void o(bf text, vu4 range, uh1 effect, qi1 composer) {
        throw new UnsupportedOperationException("the selection handles are library work");
    }

    public static long g(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    /** A quality menu entry's own name (TitleComposable): none of the tree's heights has one, so each reads as its height. */
    public static String Y(int height) {
        return null;
    }
}
