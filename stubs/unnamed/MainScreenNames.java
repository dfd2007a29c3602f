// Stand-ins for the Compose pieces that MainNavigation calls under renamed names: vector icons
// (ImageVector.Builder, PathBuilder, the material icons' caches), kotlin collection helpers, the
// Row/Column layout calls (measure policies, modifiers, node setters), Surface, Text's styles and
// locals, NavigationRail and NavigationBar (a named node around their items), and NavDisplay (shows
// the top entry of the given ones; its back callback takes the activity's back press), navigation3's
// entry decorators and the entries' view-model stores. No drawing.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ImageVector {
    final String name;
    final List<Object> paths;

    ImageVector(String name, List<Object> paths) {
        this.name = name;
        this.paths = paths;
    }
}

final class ImageVectorBuilder {
    final String name;
    final ArrayList<Object> paths = new ArrayList<>();

    /**
     * The size, viewport, tint, blend mode and mirroring are dropped, unlike Compose's
     * ImageVector.Builder, which keeps them in the built vector.
     */
    ImageVectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int mask) {
        this.name = name;
    }

    /**
     * The fill brush is dropped and only the path nodes are kept, whereas Compose's addPath stores
     * the fill with the path.
     */
    static void addPath(ImageVectorBuilder builder, List nodes, SolidBrush fill) {
        builder.paths.add(new ArrayList<Object>(nodes));
    }

    ImageVector build() {
        return new ImageVector(name, paths);
    }
}

final class RelativeMoveTo {
    final float dx;
    final float dy;

    RelativeMoveTo(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}

final class ColorValues {
    static final long black = 0xFF000000L << 32;
}

final class OutlinedHomeIcon {
    static ImageVector cached;
}

final class OutlinedSmartphoneIcon {
    static ImageVector cached;
}

final class RoundedSmartphoneIcon {
    static ImageVector cached;
}

final class OutlinedVideoLibraryIcon {
    static ImageVector cached;
}

final class OutlinedPersonIcon {
    static ImageVector cached;
}

final class RoundedPersonIcon {
    private static ImageVector cached;

    static ImageVector get() {
        if (cached == null) {
            // The built icon has no paths, unlike material's Icons.Rounded.Person, which holds the
            // person shape's path.
            cached = new ImageVectorBuilder("Rounded.Person", 24f, 24f, 24f, 24f, 0L, 0, false, 96).build();
        }
        return cached;
    }
}

final class DecoratorKit {
    private static ImageVector searchIcon;

    static ImageVector roundedSearchIcon() {
        if (searchIcon == null) {
            searchIcon = new ImageVectorBuilder("Rounded.Search", 24f, 24f, 24f, 24f, 0L, 0, false, 96).build();
        }
        return searchIcon;
    }

    /** rememberViewModelStoreNavEntryDecorator: each entry's own store, kept by the owner's EntryStores. */
    static EntryDecorator rememberViewModelDecorator(Composer composer) {
        ViewModelOwner owner = ViewModelOwners.current(composer);
        EntryStores stores = new androidx.lifecycle.ViewModelProvider(owner.getViewModelStore(), new ViewModelFactory(owner, (byte) 1)).get(EntryStores.class);
        return new EntryDecorator(stores, owner);
    }
}

final class ComposeKit {
    static PathBuilder pathFrom(float x, float y) {
        PathBuilder path = new PathBuilder((byte) 1);
        path.moveTo(x, y);
        return path;
    }

    static void setKeyHash(int hash, Composer composer, NodeSetter setter, Composer again) {
        NodeUpdater.set(setter, composer, hash);
        NodeUpdater.syncKeyHash(composer);
    }
}

final class Lists {
    static List of(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    static List single(Object item) {
        return java.util.Collections.singletonList(item);
    }
}

final class EmptyLists {
    static final List instance = java.util.Collections.emptyList();
}

final class ArrayConversions {
    static Set toSet(Object[] items) {
        return new LinkedHashSet<>(java.util.Arrays.asList(items));
    }
}

final class CollectionSizes {
    /** Kotlin's mapCapacity: a hash map's capacity for that many entries. */
    static int mapCapacity(int expectedSize) {
        // Unlike Kotlin's mapCapacity, a negative size gives size + 1 rather than itself, and
        // sizes from 2^30 up get a computed capacity rather than Int.MAX_VALUE; for 12 both give
        // (int) (12 / 0.75 + 1) = 17.
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}

final class MapSizes {
    static int capacityFor(int size) {
        return size < 3 ? size + 1 : (int) (size / 0.75F + 1.0F);
    }
}

final class CollectionAdds {
    static void addAll(Collection target, Iterable items) {
        for (Object item : items) {
            target.add(item);
        }
    }
}

final class Equality {
    static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}

interface Fn0 extends kotlin.jvm.functions.Function0<Object> {
}

interface Fn1 extends kotlin.jvm.functions.Function1<Object, Object> {
}

interface Fn2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

interface Fn3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

final class FillModifier implements UiModifier {
    /**
     * The node is left unchanged, unlike Compose's fill modifiers, which make the content take the
     * incoming maximum constraints.
     */
    @Override
    public void applyTo(UiNode node) {
    }
}

final class ModifierMaterializer {
    /**
     * The modifier comes back as it is, whereas Compose's Composer.materialize expands composed
     * modifiers into their resolved elements.
     */
    static UiModifier materialize(Composer composer, UiModifier modifier) {
        return modifier;
    }
}

final class RowMeasurePolicy extends LayoutPolicy {
    RowMeasurePolicy() {
        super("Row");
    }
}

final class ColumnMeasurePolicy extends LayoutPolicy {
    ColumnMeasurePolicy() {
        super("Column");
    }
}

final class RowPolicies {
    /**
     * Arrangement and alignment are ignored, while Compose's rowMeasurePolicy places the children
     * by them.
     */
    static RowMeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new RowMeasurePolicy();
    }
}

final class UiNodes {
    static final Object companion = new Object();
}

final class NodeFactories {
    static final kotlin.jvm.functions.Function0<Object> constructor = NodeOwner.Constructor;
}

final class UiKit {
    static void set(NodeSetter setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    static void updateKeyHash(Composer composer) {
        NodeUpdater.syncKeyHash(composer);
    }

    /** A sp value packed as Compose's TextUnit (type Sp in the high bits, the float in the low). */
    static long intSp(int value) {
        return doubleSp(value);
    }

    static long doubleSp(double value) {
        return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
    }
}

final class SpanStyle {
    final long fontSize;

    SpanStyle(long fontSize) {
        this.fontSize = fontSize;
    }
}

final class TypeStyle {
    /**
     * The default style's font size is 14 sp here, whereas Compose's TextStyle.Default leaves the
     * font size unspecified.
     */
    static final TypeStyle DEFAULT = new TypeStyle(new SpanStyle(UiKit.intSp(14)));
    final SpanStyle spanStyle;

    TypeStyle(SpanStyle spanStyle) {
        this.spanStyle = spanStyle;
    }
}

final class TypeLocals {
    static final LocalProvider localTypeScale = new LocalProvider(TypeScale::new, (byte) 1);
}

final class StepAutoSize {
    StepAutoSize(long minSize, long maxSize, long step) {
    }
}

final class SurfaceKit {
    static void surface(UiModifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border, ComposableLambda content, Composer composer, int changed, int mask) {
        // Shape, colors, elevations and border are ignored; Material 3's Surface draws its
        // background, border and shadow and provides the content color to its content.
        NodeUpdater.emit(composer, new LayoutPolicy("Surface"), modifier, () -> content.invoke(composer, 0));
    }
}

final class SideRail {
    static void show(UiModifier modifier, Object insets, long color, Object header, ComposableLambda content, Composer composer, int changed) {
        NodeUpdater.emit(composer, new LayoutPolicy("NavigationRail"), modifier, () -> content.invoke(null, composer, 0));
    }
}

final class BottomBar {
    static void show(UiModifier modifier, Object insets, long color, Object elevation, ComposableLambda content, Composer composer, int changed) {
        NodeUpdater.emit(composer, new LayoutPolicy("NavigationBar"), modifier, () -> content.invoke(null, composer, 0));
    }
}

/**
 * navigation3's NavEntryDecorator. INSTANCE leaves an entry as it is (the composer keeps its saved
 * state); one with stores provides each entry its own view-model owner, and clears the store of an
 * entry that left every stack (onPop).
 */
final class EntryDecorator {
    static final EntryDecorator INSTANCE = new EntryDecorator(null, null);
    final EntryStores stores;
    final ViewModelOwner parent;

    EntryDecorator(EntryStores stores, ViewModelOwner parent) {
        this.stores = stores;
        this.parent = parent;
    }

    NavEntry decorate(NavEntry entry) {
        if (stores == null) {
            return entry;
        }
        EntryModelOwner owner = stores.ownerFor(entry.route, parent);
        ComposableLambda content = entry.content;
        return new NavEntry(entry.route, new ComposableLambda(0, false, (Fn3) (route, c, changed) -> {
            Composer composer = (Composer) c;
            composer.startProviders(new ProvidedLocal[]{ViewModelOwners.local.provides(owner)});
            content.invoke(route, composer, 0);
            composer.endProviders();
            return kotlin.Unit.INSTANCE;
        }));
    }

    void onStack(BackStack stack) {
        if (stores != null) {
            stores.keep(stack, new ArrayList<>(stack));
        }
    }
}

/** navigation3's EntryViewModel: the entries' stores by key, in the activity's store. */
final class EntryStores extends androidx.lifecycle.ViewModel {
    final java.util.HashMap<Object, EntryModelOwner> owners = new java.util.HashMap<>();
    final java.util.IdentityHashMap<Object, List<Object>> stacks = new java.util.IdentityHashMap<>();

    public EntryStores() {
    }

    EntryModelOwner ownerFor(Object key, ViewModelOwner parent) {
        EntryModelOwner owner = owners.computeIfAbsent(key, k -> new EntryModelOwner());
        owner.parent = parent;
        return owner;
    }

    /** The stack's keys now; a key it held before that no stack holds now has its store cleared. */
    void keep(Object stack, List<Object> keys) {
        List<Object> before = stacks.put(stack, keys);
        if (before == null) {
            return;
        }
        for (Object key : before) {
            if (stacks.values().stream().noneMatch(held -> held.contains(key))) {
                EntryModelOwner owner = owners.remove(key);
                if (owner != null) {
                    owner.store.clear();
                }
            }
        }
    }

    @Override
    protected void onCleared() {
        for (EntryModelOwner owner : owners.values()) {
            owner.store.clear();
        }
        owners.clear();
    }
}

/** An entry's view-model owner: its own store; view models are made by the parent's factory and extras. */
final class EntryModelOwner implements ViewModelOwner {
    final ModelStore store = new ModelStore();
    ViewModelOwner parent;

    @Override
    public ModelStore getViewModelStore() {
        return store;
    }
}

final class NavDisplayKit {
    static ImageVector roundedHomeIcon;

    /** NavDisplay: the last entry's content in a node keyed by its route; onBack takes the activity's back press. */
    static void navDisplay(List entries, UiModifier modifier, Object a, Object b, Object c, Object d, Object e, Object f, Fn0 onBack, Composer composer, int changed, int changed1, int mask) {
        Object context = composer.consume(AndroidLocals.localContext);
        if (context instanceof ComposeActivity) {
            ((ComposeActivity) context).backCallback = onBack;
        }
        NodeUpdater.emit(composer, new LayoutPolicy("NavDisplay"), modifier, () -> {
            if (!entries.isEmpty()) {
                NavEntry entry = (NavEntry) entries.get(entries.size() - 1);
                composer.startReplaceGroup(entry.route.hashCode());
                UiModifier key = node -> node.semantics.put("key", entry.route instanceof Record ? entry.route : entry.route.getClass().getSimpleName());
                NodeUpdater.emit(composer, new LayoutPolicy("NavEntry"), key, () -> entry.content.invoke(entry.route, composer, 0));
                composer.endGroup(false);
            }
        });
    }
}
