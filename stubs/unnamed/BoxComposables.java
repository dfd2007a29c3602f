// Stand-in for androidx.compose.foundation.layout.BoxKt.Box(Modifier) (renamed BoxComposables.box): a
// node without content.
package unnamed;

public final class BoxComposables {
    public static void box(UiModifier modifier, Composer composer, int changed) {
        NodeUpdater.emit(composer, new LayoutPolicy("Box"), modifier, () -> {
        });
    }
}
