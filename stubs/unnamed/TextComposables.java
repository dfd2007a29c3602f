// Stand-in for androidx.compose.material3.TextKt.Text (renamed TextComposables.text, also Texts.text,
// TextKit.text and TextComponents.text): a node with the text and the modifier's values. Style,
// colour and the other text settings are not kept (no measuring, no drawing).
package unnamed;

public class TextComposables {
    TextComposables() {
    }

    public static void text(String text, UiModifier modifier, long color, Object autoSize, long fontSize, Object fontWeight,
            long letterSpacing, Object decoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, Composer composer, int changed, int changed1,
            int mask) {
        NodeUpdater.emit(composer, DefaultPolicies.Measure, modifier, () -> NodeUpdater.set(ReportStep.SetText, composer, text));
    }
}
