// Stand-ins for the renamed Compose UI and foundation names that the details screen's files
// (DetailsScreen, CreditsSection) use, on the plain renderer: Modifier.Companion (ModifierRoot),
// padding (FontLoader.padding: the plain renderer keeps no sizes, so the modifier is unchanged),
// Box's measure policy (BoxLayout.measurePolicy, MeasurePolicy), ComposeUiNode.Constructor
// (LayoutNodes.factory, NodeConstructors.CONSTRUCTOR), ComposeUiNode.Companion (NodeSetters),
// kotlin.collections.first, and for the search screen (RetryableContentLambda) Modifier.Companion
// (BaseModifier), weight and padding (SizeModifiers, PaddingModifiers), Column's measure policy
// (ColumnLayouts, Arrangements), Composer.Empty (ComposerConstants), Button (ButtonComponents),
// IconButton and Icon (LayoutIdUtil.ContentBlock, IconViews), OutlinedTextField (TextFields) and
// FunctionReferenceImpl
// (BoundFunctionRef's base is the renamed SuspendLambdaBase, as the merged classes have it).
package unnamed;

import java.util.List;

final class ModifierRoot extends ModifierCompanion {
    static final ModifierRoot INSTANCE = new ModifierRoot();
}

final class FontLoader {
    /** Compose foundation's platform key mapping (TorrentSessionTask kind 17). */
    static KeyMap m;

    /** padding(horizontal, vertical): kept, not measured. */
    static UiModifier padding(UiModifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    /** A labelled integer slider: the label and value, and a slider node whose input sets it. */
    static void sliderSetting(String label, int value, StepRange range, ActionHandler onChange, Composer composer, int changed) {
        NodeUpdater.emit(composer, new RowPolicy(), null, () -> {
            TextComposables.text(label, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer, 0, 0, 0);
            TextComposables.text(value + " %", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer, 0, 0, 0);
        });
        UiModifier slider = ModifierCompanion.INSTANCE.then(node -> {
            node.semantics.put("contentDescription", label);
            node.semantics.put("value", value);
            node.semantics.put("range", range.first + ".." + range.last);
            node.onTextInput = text -> onChange.invoke(Integer.parseInt(String.valueOf(text)));
        });
        NodeUpdater.emit(composer, new LayoutPolicy("Slider"), slider, () -> {
        });
    }

    /** The sources list's episode row (ComposableItemLambda kind 2); no screen of the tree composes it. */
    static void EpisodeRow(Episode episode, ValueProvider onClick, UiModifier modifier, Object colors, Composer composer, int changed, int mask) {
        throw new UnsupportedOperationException("FontLoader.EpisodeRow: the composable's body is not in the tree");
    }

    /** Compose's resource font load (SafDocumentHelper.createTypeface; not run here). */
    static android.graphics.Typeface load(FontRequest request, android.content.Context context) {
        throw new UnsupportedOperationException("resource fonts are not loaded here");
    }

    /** Modifier.padding(start, top, end, bottom) with the default-argument mask. */
    static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier;
    }

    static PaddingModifier paddingWithMask(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return new PaddingModifier(modifier);
    }

    static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    /** The details screen's "similar" row: a titled row of titles (AppComposables.titledRow). */
    static void titledRow(String title, List items, ActionHandler onClick, Object state, float spacing, Composer composer, int changed, int mask) {
        AppComposables.titledRow(title, items, onClick, composer);
    }

    // Also padding(all) and padding(horizontal, vertical), and a list's loading placeholder, as
    // ComposableBlockLambda calls them.
    static UiModifier padding(UiModifier modifier, float all) {
        return modifier;
    }

    static UiModifier paddingDefault(UiModifier modifier, float horizontal, float vertical, int mask) {
        return modifier;
    }

    /** A loading row's placeholder: an empty box. */
    static void placeholder(UiModifier modifier, Composer composer, int changed, int mask) {
        NodeUpdater.emit(composer, new LayoutPolicy("Box"), modifier, () -> {
        });
    }
}

final class MeasurePolicy extends LayoutPolicy {
    MeasurePolicy(String name) {
        super(name);
    }
}

final class BoxLayout {
    static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy("Box");
    }
}

final class LayoutNodes {
    static final kotlin.jvm.functions.Function0<Object> factory = NodeOwner.Constructor;
}

final class NodeSetters {
    static final NodeSetters INSTANCE = new NodeSetters();
    static final NodeSetter SET_MEASURE_POLICY = ReportStep.SetMeasurePolicy;
    static final NodeSetter SET_LOCAL_SCOPE = ReportStep.SetLocalMap;
    static final NodeSetter SET_LOCAL_MAP = ReportStep.SetLocalMap;
    static final NodeSetter SET_COMPOSITE_KEY_HASH = ReportStep.SetKeyHash;
    static final NodeSetter SET_MODIFIER = ReportStep.SetModifier;    static final NodeSetter setMeasurePolicy = ReportStep.SetMeasurePolicy;
    static final NodeSetter setLocals = ReportStep.SetLocalMap;
    static final NodeSetter setKeyHash = ReportStep.SetKeyHash;
    static final NodeSetter setModifier = ReportStep.SetModifier;
    static final NodeSetter setLocalValues = ReportStep.SetLocalMap;
    static final NodeSetter setCompositeKeyHash = ReportStep.SetKeyHash;

}

final class CollectionsUtil {
    static Object first(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}

final class NodeConstructors {
    static final kotlin.jvm.functions.Function0<Object> CONSTRUCTOR = NodeOwner.Constructor;
}

final class BaseModifier extends ModifierCompanion {
    static final BaseModifier INSTANCE = new BaseModifier();
}

final class SizeModifiers {
    static UiModifier weight(UiModifier modifier, float weight) {
        return modifier;
    }

    static UiModifier size(UiModifier modifier, float size) {
        return modifier;
    }

    static UiModifier width(UiModifier modifier, float width) {
        return modifier;
    }

    static UiModifier height(UiModifier modifier, float height) {
        return modifier;
    }

    static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return modifier;
    }

    /** Modifier.sizeIn(minWidth, minHeight) as the text field's core starts its chain. */
    static Modifier create(UiModifier modifier, float minWidth, float minHeight) {
        return modifier;
    }
    static final FillModifier fillMaxSize = new FillModifier();
    static final FillModifier fillMaxHeight = new FillModifier();

}

final class PaddingModifiers {
    static UiModifier padding(UiModifier modifier, float all) {
        return modifier;
    }
}

final class Arrangements {
    static final Object TOP = "Top";
    static final Object VERTICAL = "Top";    static final Object start = "Start";
    static final Object top = TOP;

}

final class ColumnLayouts {
    static ColumnPolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Columns.measurePolicy(arrangement, alignment, composer, changed);
    }
}

final class ComposerConstants {
    static final Object EMPTY = ComposerSentinels.Empty;
}

final class ButtonComponents {
    /** Button: a clickable node (disabled when not enabled) with its content composed under it. */
    static void Button(ValueProvider onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object border,
            ComposableLambda content, Composer composer, int changed, int mask) {
        UiModifier clickable = Builders.clickable(modifier == null ? ModifierCompanion.INSTANCE : modifier, enabled, null, null, onClick::get, 0);
        NodeUpdater.emit(composer, new LayoutPolicy("Button"), clickable, () -> content.invoke(RowScope.INSTANCE, composer, 0));
    }
}

final class IconViews {
    /** Icon: a node named by its description (or the icon's name). */
    static void icon(Object icon, String contentDescription, UiModifier modifier, long tint, Composer composer, int changed, int mask) {
        String name = contentDescription != null ? contentDescription : String.valueOf(icon);
        NodeUpdater.emit(composer, new LayoutPolicy("Icon"), modifier, () -> NodeUpdater.set(ReportStep.SetText, composer, name));
    }
}


final class ColumnPolicies {
    static LayoutPolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Columns.measurePolicy(arrangement, alignment, composer, changed);
    }
    static ColumnMeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy();
    }

}

final class Writers {
    /** The settings panel's alignments (chips' row, header row, column). */
    static final Alignment chipRowAlignment = null;
    static final Alignment headerRowAlignment = null;
    static final MeasurePolicyHolder columnAlignment = new MeasurePolicyHolder();

    /** Alignment.Start. */
    static final Object horizontal = "Start";
}

/** MaterialTheme.typography's styles that the labels use (the plain renderer keeps no style). */
class TextStyles {
    final TextAppearance titleStyle = new TextAppearance();
    final TextAppearance bodyStyle = new TextAppearance();
}

final class TextAppearance {
}

/** MaterialTheme.colorScheme's colour that the labels use. */
final class ColorPalette {
    final long mutedColor = e60.b;
    // The settings and library screens' colours (nothing is drawn, so they stay 0) and the list
    // colours they cache on the scheme.
    long surfaceContainer;
    long primary;
    long onSurfaceVariant;
    TextStyleData cachedListColors;    // The main screen's background, light or dark.
    static final ColorPalette light = new ColorPalette(0xFFFFFFFFL << 32);
    static final ColorPalette dark = new ColorPalette(0xFF121212L << 32);
    final long background;

    ColorPalette() {
        this(light != null ? light.background : 0xFFFFFFFFL << 32);
    }

    ColorPalette(long background) {
        this.background = background;
    }

}

final class TypographyLocals {
    static final LocalKey LOCAL_TYPOGRAPHY = new LocalProvider(TypeScale::new, (byte) 0);
    /** The same local as the settings and library screens name it. */
    static final LocalKey LocalTypography = LOCAL_TYPOGRAPHY;
    /** The sources screen's (its chips' label style). */
    static final LocalKey localTypography = new LocalProvider(ThemeTypography::new, (byte) 0);
}

final class ColorLocals {
    static final LocalKey LOCAL_COLORS = new LocalProvider(ColorPalette::new, (byte) 0);    static final LocalKey localPalette = LOCAL_COLORS;

}

final class ComposerMarkers {
    static final Object EMPTY = ComposerSentinels.Empty;
}

/** OutlinedTextField: a field node with its text and label (or placeholder); typing hands the new text to onValueChange. */
final class TextFields {
    static void outlinedTextField(String value, ActionHandler onValueChange, String label, Composer composer) {
        UiModifier field = node -> {
            node.onTextInput = onValueChange;
            node.semantics.put("contentDescription", label);
        };
        NodeUpdater.emit(composer, new LayoutPolicy("TextField"), field, () -> NodeUpdater.set(ReportStep.SetText, composer, value));
    }

    /**
     * With a placeholder and a leading icon in place of the label, and keyboardActions: the keyboard's
     * search key (ImeAction.Search) calls onSearch. The placeholder shows while the field is empty.
     */
    static void outlinedTextField(String value, ActionHandler onValueChange, uh1 placeholder, uh1 leadingIcon, ValueProvider onSearch,
            Composer composer) {
        UiModifier field = node -> {
            node.onTextInput = onValueChange;
            node.onImeAction = onSearch::get;
        };
        NodeUpdater.emit(composer, new LayoutPolicy("TextField"), field, () -> {
            NodeUpdater.set(ReportStep.SetText, composer, value);
            leadingIcon.h(composer, 0);
            composer.startReplaceGroup(0);
            if (value.isEmpty()) {
                placeholder.h(composer, 0);
            }
            composer.endGroup(false);
        });
    }
}
