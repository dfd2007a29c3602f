// Stand-ins for the renamed Compose names that the sources screen's language chips
// (SourceLanguages.showLanguages) use, on the plain renderer: Column's and Row's measure policies
// (ColumnLayout, RowLayout, UiDefaults' alignments in LocalDefaultsNames, Arrangement.spacedBy as SpacedArrangement with
// its alignment lambda LocaleItem), horizontalScroll and rememberScrollState (ContainerHelper),
// MaterialTheme's typography and colours (ThemeTypography, ThemeColors and their locals) and
// FilterChip (ChipHelper.filterChip).
package unnamed;

final class ColumnLayout {
    static ColumnPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Columns.measurePolicy(arrangement, alignment, composer, changed);
    }
}

final class RowLayout {
    /** The settings panel's name for Row's measure policy. */
    static LayoutNode rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new LayoutNode();
    }

    static RowPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new RowPolicy();
    }
}

final class SpacedArrangement {
    SpacedArrangement(float space, boolean rtlMirror, Object alignment) {
    }
}

final class LocaleItem {
    LocaleItem(byte kind) {
    }

    /** androidx.collection's ConcurrentModificationException (the copied ArrayMap's putAll). */
    static void concurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }
}

final class ContainerHelper {
    static Object rememberScrollState(Composer composer) {
        return null;
    }

    static UiModifier horizontalScroll(UiModifier modifier, Object state, boolean reverse) {
        return modifier;
    }
}

final class ThemeTypography {
    final TextAppearance labelStyle = new TextAppearance();
}

final class ThemeColors {
    long secondaryText;
}

final class ThemeColorLocals {
    static final LocalKey localColors = new LocalProvider(ThemeColors::new, (byte) 0);
}

final class ChipHelper {
    /** FilterChip: a clickable node marked selected or not, with its label composed under it. */
    static void filterChip(boolean selected, ValueProvider onClick, ComposableLambda label, UiModifier modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, Object border, Composer composer, int changed,
            int mask) {
        UiModifier chip = Builders.clickable(modifier == null ? ModifierCompanion.INSTANCE : modifier, true, null, null, onClick::get, 0);
        UiModifier marked = chip.then(node -> node.semantics.put("selected", selected));
        NodeUpdater.emit(composer, new LayoutPolicy("FilterChip"), marked, () -> label.invoke(composer, 0));
    }
}
