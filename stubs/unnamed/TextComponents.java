// Stand-in for androidx.compose.material3.TextKt.Text under the renamed TextComponents: see TextComposables.
package unnamed;

public final class TextComponents extends TextComposables {
    private TextComponents() {
    }

    public static void Text(String text, UiModifier modifier, long color, Object autoSize, long fontSize, Object fontWeight,
            long letterSpacing, Object decoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, Composer composer, int changed, int changed1,
            int mask) {
        // Unlike material3's Text, which measures, styles and draws, this passes every argument
        // on, and only the text and modifier are kept.
        text(text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, decoration, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
}
