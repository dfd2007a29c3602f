// Stand-ins for the renamed Compose names that PlayerScreenContent's settings panel (variant 1)
// and its screen form (variant 0) call, on the plain renderer: the setter and scope types, the
// measure-policy holders, MaterialTheme's typography (ThemeKeys, ThemeValues, TextStyle) and colour
// scheme local, Text (TextBlock), the weight modifier (Sizing), FilterChip (Toggle), Switch
// (Divider), the composable-lambda factory (ChipKit), the node constructor (CallbackSlot).
package unnamed;

interface Setter extends NodeSetter {
}

interface EmptySlot {
}

interface ComposeState {
}

interface ScopeReceiver {
}

interface PeekStack extends kotlin.jvm.functions.Function0<Object> {
}

interface ContentSlot extends uh1 {
}

final class MeasurePolicyHolder {
}

final class HorizontalArrangement {
}

final class LayoutNode extends LayoutPolicy {
    LayoutNode() {
        super("Row");
    }
}

final class Fill implements UiModifier {
    static final Fill INSTANCE = new Fill();

    @Override
    public void applyTo(UiNode node) {
    }
}

/** Modifier.weight: no measuring. */
final class Sizing implements UiModifier {
    Sizing(float weight, boolean fill) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

final class LayoutMeasure {
    static LayoutPolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnPolicy();
    }
}

final class CallbackSlot {
    static final PeekStack nodeConstructor = m72::new;
}

final class TextStyle {
}

final class ThemeValues {
    final TextStyle titleStyle = new TextStyle();
    final TextStyle sectionStyle = new TextStyle();
    final TextStyle bodyStyle = new TextStyle();
}

final class TypographyKey extends LocalProvider {
    TypographyKey() {
        super(ThemeValues::new, (byte) 0);
    }
}

final class ThemeKeys {
    static final TypographyKey typography = new TypographyKey();
}

final class ColorSchemeKey {
    static final LocalKey colorScheme = new LocalProvider(() -> new ColorScheme(null, (byte) 0), (byte) 0);
}

final class TextBlock {
    static void text(String text, UiModifier modifier, long color, Object autoSize, long fontSize, Object fontWeight, long letterSpacing,
            Object decoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        TextComposables.text(text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, decoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
}

final class ChipKit {
    static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return new ComposableLambda(key, true, block);
    }
}

final class Toggle {
    static void selectableChip(boolean selected, ValueProvider onClick, ComposableLambda label, Sizing modifier, boolean enabled,
            Object leading, Object trailing, Object shape, Object colors, Object border, Composer composer, int changed, int mask) {
        ChipHelper.filterChip(selected, onClick, label, modifier, true, null, null, null, null, null, composer, changed, mask);
    }
}

/** Switch: a node whose toggle hands on the new state. */
final class Divider {
    static void switchControl(boolean checked, ActionHandler onChange, Object modifier, boolean enabled, Object colors, Composer composer,
            int changed, int mask) {
        UiModifier toggle = ModifierCompanion.INSTANCE.then(node -> {
            node.checked = checked;
            if (enabled) {
                node.onToggle = value -> onChange.invoke(value);
            }
        });
        NodeUpdater.emit(composer, new LayoutPolicy("Switch"), toggle, () -> {
        });
    }
}

/** An integer range with its step (the settings panel's sliders). */
final class StepRange {
    final int first;
    final int last;
    final int step;

    StepRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
