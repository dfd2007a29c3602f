// Stand-ins for the minified Compose names that ComposeBlock's kinds call (the player's button
// strip, image-settings panel and position menu, the catalogue's filter dialog, the choice menu,
// the labelled item and list box; the lazy layout and text-cursor kinds are library copies), on
// the plain renderer: f94 is Composer.Empty's type, jo1 a node constructor.
package unnamed;

import kotlin.jvm.functions.Function0;

interface f94 {
}

interface jo1 extends kotlin.jvm.functions.Function0<Object> {
}

/** Composer.currentCompositionLocalMap's type (gb3); LocalsMap is one. */
interface gb3 {
}

/** A ComposeUiNode setter (ea0). */
interface ea0 extends NodeSetter {
}

/** Updater.set (lo3.D); lo3.A is the node's reuse step, nothing to keep here. */
final class lo3 {
    static void D(ea0 setter, qi1 composer, Object value) {
        NodeUpdater.set(setter, (Composer) composer, value);
    }

    static void A(qi1 composer) {
    }
}

/** Composer.materialize(modifier) (ma0.y). */
final class ma0 {
    static UiModifier y(qi1 composer, at2 modifier) {
        return ModifierUtils.materialize((Composer) composer, (UiModifier) modifier);
    }
}

/** Padding modifiers and PaddingValues (uj): kept, not measured. */
final class uj {
    static l73 n(float horizontal, int mask) {
        return new l73();
    }

    static UiModifier U(at2 modifier, float horizontal, float vertical, int mask) {
        return (UiModifier) modifier;
    }

    static UiModifier W(at2 modifier, float start, float top, float end, float bottom, int mask) {
        return (UiModifier) modifier;
    }

    static UiModifier T(at2 modifier, float horizontal, float vertical) {
        return (UiModifier) modifier;
    }
}

/** PaddingValues. */
final class l73 {
}

/** fillMaxWidth's element (a modifier that keeps nothing here). */
final class ha1 implements UiModifier {
    @Override
    public void applyTo(UiNode node) {
    }
}

/** Modifier.weight (c82): no measuring. */
final class c82 implements UiModifier {
    c82(float weight, boolean fill) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

/** An Arrangement (rg); Arrangement.spacedBy (ug). */
class rg {
}

final class ug extends rg {
    ug(float space, boolean rtlMirror, sw alignment) {
    }
}

/** Alignment.Vertical (hp). */
final class hp {
}

/** Alignments (dy3): u Top, v CenterVertically, x Start, h TopStart. */
final class dy3 {
    static final hp u = new hp();
    static final hp v = new hp();
    static final Object x = new Object();
    static final Object h = new Object();
}

/** Row's and Column's measure policies (xw3, x60) as ww3.a and v60.a make them. */
final class xw3 extends LayoutPolicy {
    xw3() {
        super("Row");
    }
}

final class x60 extends LayoutPolicy {
    x60() {
        super("Column");
    }
}

final class ww3 {
    static xw3 a(rg arrangement, hp alignment, qi1 composer, int changed) {
        return new xw3();
    }
}

final class v60 {
    static x60 a(rg arrangement, Object alignment, qi1 composer, int changed) {
        return new x60();
    }
}

/** Box's measure policy (kr.c). */
final class kr {
    static do2 c(Object alignment, boolean propagateMinConstraints) {
        return new BoxPolicy();
    }

    static final class BoxPolicy extends LayoutPolicy implements do2 {
        BoxPolicy() {
            super("Box");
        }

        @Override
        public eo2 c(fo2 scope, java.util.List measurables, long constraints) {
            throw new UnsupportedOperationException("the plain renderer measures nothing");
        }

        @Override
        public int a(x02 scope, java.util.List measurables, int size) {
            return 0;
        }

        @Override
        public int b(x02 scope, java.util.List measurables, int size) {
            return 0;
        }

        @Override
        public int d(x02 scope, java.util.List measurables, int size) {
            return 0;
        }

        @Override
        public int e(x02 scope, java.util.List measurables, int size) {
            return 0;
        }
    }
}

/** A CompositionLocal (m11); f75.a is MaterialTheme's typography (d75 with its styles dv4). */
class m11 extends LocalProvider {
    m11(kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory, (byte) 0);
    }
}

final class dv4 {
}

final class d75 {
    final dv4 g = new dv4();
    final dv4 h = new dv4();
    final dv4 i = new dv4();
    final dv4 l = new dv4();
}

final class f75 {
    static final m11 a = new m11(d75::new);
}

/** LazyColumn (ba0.c). */
final class ba0 {
    static void c(at2 modifier, Object state, l73 contentPadding, rg arrangement, Object alignment, Object fling, boolean reverse,
            Object overscroll, gh1 content, qi1 composer, int changed, int mask) {
        LazyLists.lazyColumn((UiModifier) modifier, state, contentPadding, reverse, arrangement, alignment, true, fling, content,
                (Composer) composer, changed, mask);
    }
}

/** rememberComposableLambda (a90.a0) gives z80. */

/** Buttons (IconButton ar.h, TextButton ar.b), DropdownMenuItem (w9.b), FilterChip (o30.b), Slider (uc4.a). */
final class ComposeButtons {
    /** A clickable node (disabled: no click) with its content composed under it. */
    static void button(String kind, Function0 onClick, at2 modifier, boolean enabled, Object content, qi1 composer) {
        Composer c = (Composer) composer;
        UiModifier base = modifier == null ? ModifierCompanion.INSTANCE : (UiModifier) modifier;
        UiModifier clickable = enabled ? Builders.clickable(base, true, null, null, onClick::invoke, 0) : base;
        NodeUpdater.emit(c, new LayoutPolicy(kind), clickable, () -> compose(content, c));
    }

    static void compose(Object content, Composer composer) {
        if (content instanceof vh1) {
            ((vh1) content).g(null, composer, 0);
        } else if (content instanceof uh1) {
            ((uh1) content).h(composer, 0);
        } else if (content instanceof kotlin.jvm.functions.Function2) {
            ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
        } else if (content instanceof ContentLambda) {
            ((ContentLambda) content).invoke(RowScope.INSTANCE, composer, 0);
        }
    }
}

final class w9 {
    static void b(z80 text, Function0 onClick, at2 modifier, z80 trailing, boolean leading, Object colors, Object padding, qi1 composer,
            int changed, int mask) {
        ComposeButtons.button("DropdownMenuItem", onClick, modifier, true, (uh1) (c, ch) -> {
            ComposeButtons.compose(text, (Composer) c);
            if (trailing != null) {
                ComposeButtons.compose(trailing, (Composer) c);
            }
            return s85.a;
        }, composer);
    }
}

final class o30 {
    static void b(boolean selected, Function0 onClick, z80 label, c82 modifier, boolean enabled, Object leading, Object trailing,
            Object shape, Object colors, Object border, qi1 composer, int changed, int mask) {
        ChipHelper.filterChip(selected, onClick::invoke, (ComposableLambda) label, modifier, true, null, null, null, null, null,
                (Composer) composer, changed, mask);
    }
}

/** Slider: a node with its value and range; input sets the value. */
final class uc4 {
    static void a(float value, gh1 onValueChange, at2 modifier, boolean enabled, g50 range, int steps, Object onFinished,
            Object colors, Object interaction, qi1 composer, int changed, int mask) {
        UiModifier base = modifier == null ? ModifierCompanion.INSTANCE : (UiModifier) modifier;
        UiModifier slider = base.then(node -> {
            node.semantics.put("value", value);
            node.semantics.put("range", range.start + ".." + range.end);
            node.onTextInput = text -> onValueChange.c(Float.parseFloat(String.valueOf(text)));
        });
        NodeUpdater.emit((Composer) composer, new LayoutPolicy("Slider"), slider, () -> {
        });
    }
}

/** A float range (g50). */
final class g50 {
    final float start;
    final float end;

    g50(float start, float end) {
        this.start = start;
        this.end = end;
    }
}

/** mutableFloatStateOf (c93). */
final class c93 extends SnapshotMutableState<Object> {
    c93(float value) {
        super(value);
    }

    float h() {
        return (Float) getValue();
    }
}

/** coerceIn (ya5.d). */
final class ya5 {
    static float d(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}

/** NoWhenBranchMatchedException (pi0.a). */
final class pi0 {
    static void a() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

/** require()'s failure (ny1.c). */
final class ny1 {
    static void c(String message) {
        throw new IllegalArgumentException(message);
    }
}

/** The layout scopes the content lambdas get (y60 ColumnScope, vr RowScope, h92 LazyItemScope, fy3 the lazy layout's). */
interface y60 {
}

interface vr {
}

interface h92 {
}

interface fy3 {
}

/**
 * The merged lambdas that ComposeBlock's kinds build, each with the kind it is given there. Those
 * whose bodies the tree does not hold throw: the button strip's rows (dd), and the lazy layout's
 * and cursor's library lambdas. The filter dialog's list and reset (f, yb) are the app's
 * (FilterDialogParts.java).
 */
final class dd implements gh1 {
    dd(Object a, Object b, Object c, Object d) {
    }

    dd(Object a, Object b, Object c, Object d, byte kind) {
    }

    @Override
    public Object c(Object scope) {
        throw new UnsupportedOperationException("dd: the lambda's body is not in the tree");
    }
}

/** Kind 1: confirms the dialog with its current marks. */
final class i00 implements Function0 {
    final gh1 onConfirm;
    final qw2 state;

    i00(gh1 onConfirm, qw2 state, byte kind) {
        this.onConfirm = onConfirm;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return onConfirm.c(state.getValue());
    }
}

/** Kind 3: a menu entry's label. */
final class zz implements uh1 {
    final String label;

    zz(String label, byte kind) {
        this.label = label;
    }

    @Override
    public Object h(Object composer, Object changed) {
        lu4.b(label, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (qi1) composer, 0, 0, 131070);
        return s85.a;
    }
}

/** Kind 3: a menu entry's click: the key is chosen and the menu (its state) closes. */
final class jm implements Function0 {
    final gh1 onSelect;
    final Object key;
    final qw2 state;

    jm(gh1 onSelect, Object key, qw2 state, byte kind) {
        this.onSelect = onSelect;
        this.key = key;
        this.state = state;
    }

    @Override
    public Object invoke() {
        onSelect.c(key);
        state.setValue(false);
        return s85.a;
    }
}

/** Kind 5: a menu entry's trailing text, as the trailing function gives it for the key (kind 22: the lazy layout's measure, library). */
final class x7 implements uh1 {
    final Object trailing;
    final Object key;

    x7(Object trailing, Object key, byte kind) {
        this.trailing = trailing;
        this.key = key;
    }

    @Override
    public Object h(Object composer, Object changed) {
        Object text = ((gh1) trailing).c(key);
        if (text instanceof String) {
            lu4.b((String) text, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (qi1) composer, 0, 0, 131070);
        }
        return s85.a;
    }
}

final class r implements uh1 {
    final hy selected;

    r(hy selected, byte kind) {
        this.selected = selected;
    }

    @Override
    public Object h(Object composer, Object changed) {
        lu4.b(selected.displayName(), null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (qi1) composer, 0, 0, 131070);
        return s85.a;
    }
}

/** Kind 7: a header entry's click does nothing. */
final class y63 implements Function0 {
    y63(byte kind) {
    }

    @Override
    public Object invoke() {
        return s85.a;
    }
}

/** Kind 2: a position entry's click chooses that position. */
final class o41 implements Function0 {
    final gh1 onSelect;
    final int position;

    o41(gh1 onSelect, int position, Integer last, byte kind) {
        this.onSelect = onSelect;
        this.position = position;
    }

    @Override
    public Object invoke() {
        return onSelect.c(position);
    }
}

/** Kind 1: a resize mode's chip chooses it. */
final class jh3 implements Function0 {
    final gh1 onModeChange;
    final ResizeMode mode;

    jh3(gh1 onModeChange, ResizeMode mode, byte kind) {
        this.onModeChange = onModeChange;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        return onModeChange.c(mode);
    }
}

/** Kind 1: a resize mode's chip label. */
final class kh3 implements uh1 {
    final ResizeMode mode;

    kh3(ResizeMode mode, byte kind) {
        this.mode = mode;
    }

    @Override
    public Object h(Object composer, Object changed) {
        lu4.b(mode.label, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (qi1) composer, 0, 0, 131070);
        return s85.a;
    }
}

/** Kind 14: the scale slider moved: the percent is kept and handed on as a factor. */
final class ah4 implements gh1 {
    final gh1 onScaleChange;
    final c93 percent;

    ah4(gh1 onScaleChange, c93 percent, byte kind) {
        this.onScaleChange = onScaleChange;
        this.percent = percent;
    }

    @Override
    public Object c(Object value) {
        float p = ((Number) value).floatValue();
        percent.setValue(p);
        return onScaleChange.c(p / 100.0F);
    }
}

/** Kind 20: the image settings back to the whole frame at scale 1. */
final class ob2 implements Function0 {
    final gh1 onModeChange;
    final gh1 onScaleChange;

    ob2(gh1 onModeChange, gh1 onScaleChange, byte kind) {
        this.onModeChange = onModeChange;
        this.onScaleChange = onScaleChange;
    }

    @Override
    public Object invoke() {
        onModeChange.c(ResizeMode.FIT);
        return onScaleChange.c(1.0F);
    }
}

/** The composable singletons the buttons and menu entries show (zm.s, oc0.c/d, v7.f/g). */
final class ComposeContents {
    static uh1 text(String text) {
        return (composer, changed) -> {
            lu4.b(text, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (qi1) composer, 0, 0, 131070);
            return s85.a;
        };
    }
}

/** The filter dialog's marks (an2): b() is true while none is set. */
interface an2 {
    boolean b();
}

/** Kind 0's and kind 4's and kind 5's types, whose callers are not in the tree. */
final class MediaButtonStrip {
}

final class te0 {
}

interface se0 {
}

final class e24 {
    Object a;
}

final class n64 {
}

final class qy2 {
}

final class ItemWithLabel {
    void d(String text, Boolean enabled, se0 receiver, vh1 container, Function0 onClick, qi1 composer, int changed) {
        throw new UnsupportedOperationException("d12.k: the composable's body is not in the tree");
    }
}

/**
 * Kind 1 (LazyLayout with its prefetch scheduler) and kind 7 (the text field's cursor) are copies of
 * compose-foundation, which nothing in the app composes: their types here carry only what the
 * copies read, and the calls that would do the library's work throw.
 */
interface pa2 {
}

interface da2 {
}

/** The lazy layout's item content factory. */
final class ba2 {
    ba2(fy3 holder, yb itemProvider) {
    }
}

/** LazyLayoutItemReusePolicy. */
final class ItemReusePolicy {
    ItemReusePolicy(ba2 factory) {
    }
}

/** SubcomposeLayoutState. */
final class mm4 {
    mm4(ItemReusePolicy policy) {
    }
}

/** The prefetch scheduler (el3), its test form (fl3) and the view's (za). */
interface el3 {
}

final class fl3 implements el3 {
}

final class za implements el3 {
    za(android.view.View view) {
    }
}

/** DisposableEffect's impl. */
final class bv0 {
    bv0(gh1 effect) {
    }
}

final class qa2 {
    static final int a = 0;
}

/** The prefetch modifier element. */
final class w15 implements UiModifier {
    w15(pa2 state) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

/** LocalView (w7.f). */
final class w7 {
    static final LocalKey f = new LocalProvider(() -> null, (byte) 0);
}

/** SubcomposeLayout (zm.S) and the position menu's extra entry (zm.s). */
final class zm {
    static final z80 s = new ComposableLambda(0, false, ComposeContents.text("Другой источник"));

    static void S(mm4 state, at2 modifier, uh1 measure, qi1 composer, int changed) {
        throw new UnsupportedOperationException("SubcomposeLayout: the plain renderer measures nothing");
    }
}

final class dc2 {
    boolean b() {
        return false;
    }
}

final class bf {
}

final class xt4 {
    bf a;
    long b;
}

final class a33 {
}

interface ck5 {
}

interface ub2 extends ck5 {
    boolean a();
}

/** The text locals kind 7 reads: y the cursor's enabled flag, u the window info. */
final class lb0 {
    static final LocalKey y = new LocalProvider(() -> Boolean.FALSE, (byte) 0);
    static final LocalKey u = new LocalProvider(() -> null, (byte) 0);
}

final class ph0 {
    ph0(boolean enabled) {
    }
}

final class vu4 {
    vu4(long range) {
    }

    static boolean c(long range) {
        return false;
    }
}

final class wu implements uh1 {
    wu(Object holder, Object unused, byte kind) {
    }

    @Override
    public Object h(Object p1, Object p2) {
        throw new UnsupportedOperationException("the cursor's lambda is library work");
    }
}

final class j3 implements gh1 {
    j3(Object a, Object b, Object c, Object d, Object e, byte kind) {
    }

    @Override
    public Object c(Object p1) {
        throw new UnsupportedOperationException("the cursor's draw is library work");
    }
}
