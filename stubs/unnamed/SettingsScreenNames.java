// Stand-ins for the renamed Compose names that the settings, favourites and history screens
// (ComposeHelpers) call, on the plain renderer (nodes with their text, semantics and handlers; no
// measuring, no drawing, no colours kept): material3's ListItem (ListRows.listItem) with its
// colours (TextStyleData = ListItemColors, ColorSchemes = LocalColorScheme,
// ColorLocals', and its token lookup, ColorToken = ColorSchemeKeyTokens, Tokens = ListTokens,
// ColorOps = Color.copy/Black), Typography (TypeScale, on TextStyles, and TextLook), Shapes (ShapeLocals,
// ShapeSet, ShapeSpec, Shapes.Circle), LinearProgressIndicator (Progress), IconButton and
// TextButton (Buttons), Icon (IconComposables, IconSet), Switch (Switches), Spacer (MathKt), foundation's modifiers (SizeModifiers, BackgroundModifiers,
// LayoutUtils' padding and clip, FillElement, WeightModifier, BoxScopeImpl.align, Scrolls =
// verticalScroll/rememberScrollState), layout values (AlignmentKey, Insets = PaddingValues,
// MinWidth = GridCells.Adaptive), the runtime (EmptyMarker/Empty/ComposerCompanion =
// Composer.Empty, ComposableFunction = ComposableLambdaImpl (a ComposableBlock), ReadableValue =
// State, RuntimeHelpers.mutableStateOf/rememberUpdatedState, SaveableHelpers.rememberSaveable,
// MiscHelpers' key-hash step), hiltViewModel()'s pieces (ViewModels.currentOwner = LocalViewModel-
// StoreOwner, StoreOwner, FlowStates.rememberKey = the view-model factory and collectAsState,
// ScopeKey, ViewModelResolver.resolve = viewModel()), and Dialog's (DialogOptions, DialogLayout,
// RequestHolder, DensityInfo, LayoutDirectionKind, UiLocals, ParentContext, CompositionHelpers)
// for WebViewHost, which no screen here opens (kept, not run).
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

interface EmptyMarker {
}

final class Empty {
    static final EmptyMarker VALUE = SentinelValue.INSTANCE;
}

final class ComposerCompanion {
    static final EmptyMarker EMPTY = SentinelValue.INSTANCE;
}

class ComposableFunction extends ComposableBlock {
    ComposableFunction(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}

/** State as the screens read it; collectAsState's states are ones. */
interface ReadableValue<T> extends StateHolder<T> {
}

final class RuntimeHelpers {
    static String headerName(HeaderList headers, int index) {
        return headers.headers.name(index);
    }

    static String headerValue(HeaderList headers, int index) {
        return headers.headers.value(index);
    }

    static SnapshotMutableState<Object> mutableStateOf(Object value) {
        return new SnapshotMutableState<>(value);
    }

    /** rememberUpdatedState: a remembered state set to value on every pass. */
    static StateHolder rememberUpdated(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SentinelValue.INSTANCE) {
            remembered = new SnapshotMutableState<>(value);
            composer.updateRememberedValue(remembered);
        }
        SnapshotMutableState<Object> state = (SnapshotMutableState<Object>) remembered;
        state.setValue(value);
        return state;
    }
}

final class SaveableHelpers {
    /** rememberSaveable with the auto saver (the value as it is). */
    static Object rememberSaveable(Object[] inputs, Callback init, Composer composer, int changed) {
        return SaveableKit.rememberSaveable(inputs, new mz3() {
            @Override
            public Object o(ey3 scope, Object value) {
                return value;
            }

            @Override
            public Object d(Object saved) {
                return saved;
            }
        }, init, composer);
    }
}

final class MiscHelpers {
    static void updateKeyHash(int hash, Composer composer, NodeSetter setKeyHash, Composer applier) {
        NodeUpdater.set(setKeyHash, composer, hash);
    }

    static String concat(String a, String b, String c) {
        return a + b + c;
    }
}

// ---- hiltViewModel() ----

final class ViewModels {
    static StoreOwner currentOwner(Composer composer) {
        ViewModelOwner owner = ViewModelOwners.current(composer);
        return owner == null ? null : new StoreOwner(owner);
    }
}

/** The factory hiltViewModel() makes its view model with (HiltViewModelFactory). */
final class ScopeKey {
    final ViewModelFactory factory;

    ScopeKey(ViewModelFactory factory) {
        this.factory = factory;
    }
}

final class FlowStates {
    /** createHiltViewModelFactory(owner): the owner's default factory, remembered. */
    static ScopeKey rememberKey(ViewModelOwner owner, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SentinelValue.INSTANCE || ((ScopeKey) remembered).factory.owner != owner) {
            remembered = new ScopeKey(ViewModelDefaults.defaultFactory(owner));
            composer.updateRememberedValue(remembered);
        }
        return (ScopeKey) remembered;
    }

    static ReadableValue collectAsState(Flow flow, Composer composer, int changed) {
        StateHolder state = StateKit.collectAsState(flow, composer, changed);
        return state::getValue;
    }
}

final class ViewModelResolver {
    static Object resolve(SerializerBase modelClass, StoreOwner owner, String key, ScopeKey factory, ExtrasBundle extras, Composer composer) {
        return ViewModelKit.viewModel(modelClass.kClass, owner.owner, key, factory.factory, extras, composer);
    }
}

// ---- material3 ----

final class TextStyleData {
    final long containerColor;
    final long headlineColor;
    final long leadingIconColor;
    final long overlineColor;
    final long supportingTextColor;
    final long trailingIconColor;
    final long disabledHeadlineColor;
    final long disabledLeadingIconColor;
    final long disabledTrailingIconColor;

    TextStyleData(long containerColor, long headlineColor, long leadingIconColor, long overlineColor, long supportingTextColor,
            long trailingIconColor, long disabledHeadlineColor, long disabledLeadingIconColor, long disabledTrailingIconColor) {
        this.containerColor = containerColor;
        this.headlineColor = headlineColor;
        this.leadingIconColor = leadingIconColor;
        this.overlineColor = overlineColor;
        this.supportingTextColor = supportingTextColor;
        this.trailingIconColor = trailingIconColor;
        this.disabledHeadlineColor = disabledHeadlineColor;
        this.disabledLeadingIconColor = disabledLeadingIconColor;
        this.disabledTrailingIconColor = disabledTrailingIconColor;
    }
}

enum ColorToken { Primary, Surface, OnSurface, OnSurfaceVariant, OutlineVariant, SurfaceContainer }

final class ColorSchemes {
    static final LocalKey LocalColors = ColorLocals.LOCAL_COLORS;

    static long tokenColor(ColorPalette colors, ColorToken token) {
        return token == ColorToken.Primary ? colors.primary : token == ColorToken.OnSurfaceVariant ? colors.onSurfaceVariant : colors.surfaceContainer;
    }
}

final class Tokens {
    static final ColorToken ContainerColor = ColorToken.Surface;
    static final ColorToken HeadlineColor = ColorToken.OnSurface;
    static final ColorToken LeadingIconColor = ColorToken.OnSurfaceVariant;
    static final ColorToken OverlineColor = ColorToken.OnSurfaceVariant;
    static final ColorToken SupportingTextColor = ColorToken.OnSurfaceVariant;
    static final ColorToken TrailingIconColor = ColorToken.OnSurfaceVariant;
    static final ColorToken DisabledHeadlineColor = ColorToken.OnSurface;
    static final ColorToken DisabledLeadingIconColor = ColorToken.OnSurface;
    static final ColorToken DisabledTrailingIconColor = ColorToken.OnSurface;
    static final float DisabledHeadlineOpacity = 0.38F;
    static final float DisabledLeadingIconOpacity = 0.38F;
    static final float DisabledTrailingIconOpacity = 0.38F;
    /** Float.VectorConverter. */
    static final Object FloatConverter = new Object();
    /** The settings screen's footer: a spacer below the last row. */
    static final ComposableFunction FooterContent = new ComposableFunction(-1, false,
            (Function2<Object, Object, Object>) (composer, changed) -> {
                MathKt.spacer((Composer) composer, ModifierCompanion.INSTANCE);
                return kotlin.Unit.INSTANCE;
            });
}

final class ColorOps {
    /** Color.Unspecified, packed. */
    static final long DefaultContainerColor = 16L;
    static final long DefaultContentColor = 16L;
    static final long Black = ColorConstants.BLACK;

    static long withAlpha(float alpha, long color) {
        return color;
    }
}

final class TextLook {
}

/** Typography with the styles the settings and library screens read (TextStyles' too). */
final class TypeScale extends TextStyles {
    final TextLook titleSmall = new TextLook();
    final TextLook bodySmall = new TextLook();
    final TextLook labelLarge = new TextLook();    final TypeStyle label = new TypeStyle(new SpanStyle(UiKit.intSp(12)));

}

final class ShapeSpec {
    final String name;

    ShapeSpec(String name) {
        this.name = name;
    }
}

final class ShapeSet {
    final ShapeSpec small = new ShapeSpec("small");
}

final class ShapeLocals {
    static final LocalProvider LocalShapes = new LocalProvider(ShapeSet::new, (byte) 1);
}

final class Shapes {
    static final ShapeSpec Circle = new ShapeSpec("Circle");
}

final class ListRows {
    /** ListItem: a row node with its leading, headline, supporting and trailing slots in that order. */
    static void listItem(Object headline, UiModifier modifier, Object supporting, Object leading, Object trailing,
            TextStyleData colors, Composer composer, int changed, int mask) {
        NodeUpdater.emit(composer, new LayoutPolicy("ListItem"), modifier, () -> {
            Object[] slots = {leading, headline, supporting, trailing};
            for (int i = 0; i < slots.length; i++) {
                composer.startReplaceGroup(i);
                if (slots[i] != null) {
                    ((Function2) slots[i]).invoke(composer, 0);
                }
                composer.endGroup(false);
            }
        });
    }
}

final class Progress {
    /** LinearProgressIndicator(progress = { ... }): its node carries the progress it shows. */
    static void linearIndicator(Callback progress, UiModifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, Composer composer, int changed, int mask) {
        Object value = progress.invoke();
        UiModifier semantics = node -> node.semantics.put("progress", value);
        NodeUpdater.emit(composer, new LayoutPolicy("LinearProgressIndicator"), semantics.then(modifier), () -> {
        });
    }
}

final class Buttons {
    /** IconButton: a clickable node around its icon. */
    static void iconButton(Callback onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int mask) {
        UiModifier click = Builders.clickable(ModifierCompanion.INSTANCE, true, null, new ValueHolder<>(0), onClick, 0);
        NodeUpdater.emit(composer, new LayoutPolicy("IconButton"), modifier.then(click), () -> ((Function2) content).invoke(composer, 0));
    }

    /** TextButton { label() }: the label a row-scoped content lambda (ActionLambda). */
    static void textButton(Callback onClick, ContentLambda label, Composer composer) {
        UiModifier click = Builders.clickable(ModifierCompanion.INSTANCE, true, null, new ValueHolder<>(0), onClick, 0);
        NodeUpdater.emit(composer, new LayoutPolicy("TextButton"), click, () -> label.invoke(null, composer, 0));
    }
}

final class IconComposables {
    /** Icon: a node with its content description. */
    static void icon(Object image, String contentDescription, UiModifier modifier, long tint, Composer composer, int changed, int mask) {
        UiModifier description = node -> {
            if (contentDescription != null) {
                node.semantics.put("contentDescription", contentDescription);
            }
        };
        NodeUpdater.emit(composer, new LayoutPolicy("Icon"), description.then(modifier), () -> {
        });
    }
}

final class IconSet {
    static VectorImage refresh() {
        return new VectorImage();
    }
}

final class Switches {
    /** Switch(checked, onCheckedChange = null): the row around it takes the toggle. */
    static void switchNode(boolean checked, Composer composer) {
        UiModifier state = node -> node.semantics.put("checked", checked);
        NodeUpdater.emit(composer, new LayoutPolicy("Switch"), state, () -> {
        });
    }
}

final class MathKt {
    /** Updater.set under the settings panel's name. */
    static void applySetter(Setter setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    static void spacer(Composer composer, UiModifier modifier) {
        NodeUpdater.emit(composer, new LayoutPolicy("Spacer"), modifier, () -> {
        });
    }
}

// ---- foundation modifiers and layout values (kept, not measured) ----

final class AlignmentKey {
    final String name;

    AlignmentKey(String name) {
        this.name = name;
    }
}

final class FillElement implements UiModifier {
    @Override
    public void applyTo(UiNode node) {
    }
}

final class WeightModifier implements UiModifier {
    WeightModifier(float weight, boolean fill) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

final class BoxScopeImpl {
    static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    UiModifier align(UiModifier modifier, AlignmentKey alignment) {
        return modifier;
    }
}

final class Insets {
    Insets(float start, float top, float end, float bottom) {
    }
}

final class MinWidth {
    MinWidth(float minSize) {
    }
}

final class BackgroundModifiers {
    static UiModifier background(UiModifier modifier, long color, ShapeSpec shape) {
        return modifier;
    }
}

final class DividerDefaults {
    static final float PADDING = 0.0F;
    static final float THICKNESS = 1.0F;
}

final class ScrollPosition {
}

final class Scrolls {
    static ScrollPosition rememberState(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SentinelValue.INSTANCE) {
            remembered = new ScrollPosition();
            composer.updateRememberedValue(remembered);
        }
        return (ScrollPosition) remembered;
    }

    static UiModifier verticalScroll(UiModifier modifier, ScrollPosition state, boolean enabled) {
        return modifier;
    }
}

// ---- Dialog (WebViewHost; kept, not run) ----

final class DialogOptions {
    byte flags;
}

final class DensityInfo {
}

enum LayoutDirectionKind { Ltr, Rtl }

final class UiLocals {
    static final LocalProvider LocalDensity = new LocalProvider(DensityInfo::new, (byte) 1);
    static final LocalProvider LocalLayoutDirection = new LocalProvider(() -> LayoutDirectionKind.Ltr, (byte) 1);
}

final class ParentContext {
}

final class CompositionHelpers {
    static ParentContext rememberParentContext(Composer composer) {
        throw new UnsupportedOperationException("a dialog's own window is not in the plain renderer");
    }
}

final class DialogLayout {
    final SnapshotMutableState<Object> content = new SnapshotMutableState<>(null);
    boolean contentSet;

    void setParentCompositionContext(ParentContext parent) {
    }

    void createComposition() {
    }
}

final class RequestHolder {
    final DialogLayout layout = new DialogLayout();

    RequestHolder(Callback onDismissRequest, DialogOptions properties, android.view.View view, LayoutDirectionKind direction,
            DensityInfo density, java.util.UUID id) {
    }
}
