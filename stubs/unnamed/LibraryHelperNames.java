// Stand-ins for the library names that ComposeHelpers' library helpers and ComposableBlockLambda's
// measure and draw kinds use (types and called members; the plain renderer runs none of them):
// compose-animation's vectors and specs (FloatPair..FloatQuad = AnimationVector2D-4D, Attribute =
// Animatable, RepeatAnimation/RepeatKind = InfiniteRepeatableSpec/RepeatMode, SpringConfig,
// TweenConfig, EasingCurve, Easings.Standard), okio's AsyncTimeout queue (TimeoutNode, TimeoutHeap,
// WatchdogThread), okhttp's CacheControl (CachePolicy) with its parsing helpers (TextUtil,
// HttpUtil), the slot table (SlotReader, SlotSnapshot = SparseArrayCompat, SlotStore, SlotError),
// focus beyond-bounds (LayoutNodeRef, NodeChain, NodeStack, DelegateHolder, TailNode, NodeOwnerInfo,
// BeyondBoundsOwner, Bounds, BeyondBoundsInfo, IndexSpan, BeyondBoundsLambda), kotlin reflection
// (SerializerBase = KClass, KClasses.of, TypeRef = KType, KTypeLike = KClassifier, TypeParam),
// kotlinx-serialization's SerializationException (SerializerMissingException), activity-result
// types (HostContext, ImmediateResult), text (OffsetMapper = OffsetMapping, MappedText =
// TransformedText, TextSpan), measuring (MeasureScope, IntrinsicMeasurable, Constraints,
// ConstraintsUtils), drawing (ListFactory.drawBehind, LayerModifiers.graphicsLayer), vectors
// (VectorBuilder, VectorImage, PathBuilder), SeededRandom
// (XorWowRandom), ValueTriple (Triple), and the unidentified constant holders of ComposeHelpers.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds constructors, fields and statics that library-style callers name; most bodies ignore their
 * arguments, return their input or a fixed value, or throw, so almost none of them compute what
 * the library types do.
 */
final class FloatPair {
    FloatPair(float a, float b) {
    }
}

final class FloatTriple {
    FloatTriple(float a, float b, float c) {
    }
}

final class FloatQuad {
    FloatQuad(float a, float b, float c, float d) {
    }
}

final class ByteHolder {
    ByteHolder(byte kind) {
    }
}

final class Placeholder {
    Placeholder(Object value) {
    }
}

final class ToggleFlag {
    ToggleFlag(boolean value) {
    }
}

final class TaggedValue {
    TaggedValue(byte kind) {
    }
}

final class NamedSymbol {
    final String symbol;

    NamedSymbol(String symbol, byte kind) {
        this.symbol = symbol;
    }
}

final class BitConfig {
    BitConfig(int bits) {
    }
}

final class TextSpan {
    final int start;
    final int end;

    TextSpan(int start, int end, byte kind) {
        this.start = start;
        this.end = end;
    }
}

enum CoroutineState { COROUTINE_SUSPENDED }

class HostContext {
}

class ImmediateResult {
}

interface OffsetMapper {
}

final class MappedText {
    final TextSegment text;
    final TextSpan span;

    MappedText(TextSegment text, TextSpan span) {
        this.text = text;
        this.span = span;
    }
}

final class CachePolicy {
    final boolean noCache;
    final boolean noStore;
    final int maxAgeSeconds;
    final int sMaxAgeSeconds;
    final boolean isPrivate;
    final boolean isPublic;
    final boolean mustRevalidate;
    final int maxStaleSeconds;
    final int minFreshSeconds;
    final boolean onlyIfCached;
    final boolean noTransform;
    final boolean immutable;
    final String headerValue;

    CachePolicy(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds, boolean isPrivate, boolean isPublic,
            boolean mustRevalidate, int maxStaleSeconds, int minFreshSeconds, boolean onlyIfCached, boolean noTransform,
            boolean immutable, String headerValue) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.sMaxAgeSeconds = sMaxAgeSeconds;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.mustRevalidate = mustRevalidate;
        this.maxStaleSeconds = maxStaleSeconds;
        this.minFreshSeconds = minFreshSeconds;
        this.onlyIfCached = onlyIfCached;
        this.noTransform = noTransform;
        this.immutable = immutable;
        this.headerValue = headerValue;
    }
}

final class TextUtil {
    static boolean containsChar(String chars, char c) {
        return chars.indexOf(c) >= 0;
    }

    static String trimmed(String value) {
        return value.trim();
    }

    static int indexOf(String value, char c, int from, int mask) {
        int index = value.indexOf(c, from);
        return index < 0 ? value.length() : index;
    }
}

final class HttpUtil {
    static final byte[] EMPTY_BYTES = new byte[0];

    /** okhttp's toNonNegativeInt: the number of seconds, capped at Integer.MAX_VALUE, or the default. */
    static int parseSeconds(int defaultValue, String value) {
        try {
            long seconds = Long.parseLong(value);
            return seconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : seconds < 0 ? 0 : (int) seconds;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

class TimeoutNode {
    static TimeoutNode head;
    static final TimeoutHeap queue = new TimeoutHeap();
    static final Condition condition = new ReentrantLock().newCondition();
    static final long IDLE_TIMEOUT_MILLIS = 60000L;
    static final long IDLE_TIMEOUT_NANOS = 60000000000L;
    long timeoutAt;
    long timeoutNanos;
    boolean hasDeadline;
    int index;
    int state;

    long deadlineNanoTime() {
        // Always 0, unlike okio's Timeout.deadlineNanoTime, which returns the deadline that was
        // set and throws when none is set.
        return 0L;
    }
}

final class TimeoutHeap {
    Object heap = new TimeoutNode[8];
    int size;

    void insertAt(int index, TimeoutNode node) {
        throw new UnsupportedOperationException("okio's timeout heap is not in the tree");
    }

    void remove(TimeoutNode node) {
        throw new UnsupportedOperationException("okio's timeout heap is not in the tree");
    }
}

final class WatchdogThread extends Thread {
    WatchdogThread(String name) {
        super(name);
    }
}

final class ArrayHelpers {
    /** Kotlin's setOf(elements): a LinkedHashSet. */
    static java.util.Set toSet(Object[] elements) {
        return new java.util.LinkedHashSet(java.util.Arrays.asList(elements));
    }

    static void copyInto(int destinationOffset, int startIndex, int mask, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, source.length - startIndex);
    }
}

final class SlotReader {
    int[] groups;

    boolean isNode(int index) {
        // Always false here, and node always gives null, unlike Compose's SlotReader, which reads
        // both from its group table.
        return false;
    }

    Object node(int index) {
        return null;
    }
}

final class SlotSnapshot {
    int[] keys;
    int size;
    Object[] values;
}

final class SlotStore {
    Object[] slots;

    int dataIndex(int group) {
        return group;
    }
}

final class SlotError {
    static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

class NodeChain {
    NodeChain parent;
    NodeChain child;
    int kinds;
    int aggregateKinds;
    boolean isAttached;
}

class LayoutNodeRef extends NodeChain {
    NodeChain node;

    BeyondBoundsOwner beyondBoundsOwner() {
        return null;
    }
}

final class DelegateHolder extends NodeChain {
    NodeChain delegate;
}

final class TailNode extends NodeChain {
}

final class NodeStack {
    final List<NodeChain> items = new ArrayList<>();

    NodeStack(NodeChain[] initial) {
    }

    void add(NodeChain node) {
        items.add(node);
    }
}

final class NodeOwnerInfo {
    Object head;
    Object tail;
}

final class BeyondBoundsOwner {
    static final Object EmptyScope = new Object();
    Bounds state;
    BeyondBoundsInfo info;
    boolean active;

    boolean isForward(int direction) {
        return direction == 2 || direction == 6;
    }

    boolean hasMore(IndexSpan range, int direction) {
        return false;
    }
}

interface Bounds {
    int itemCount();

    boolean hasVisibleItems();

    int lastIndex();

    int firstIndex();

    int visibleCount();
}

final class BeyondBoundsInfo {
    final List<IndexSpan> intervals = new ArrayList<>();
}

final class IndexSpan {
    final int start;
    final int end;

    IndexSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

final class BeyondBoundsLambda {
    BeyondBoundsLambda(BeyondBoundsOwner owner, ValueRef range, int direction) {
    }
}

final class Cancellation {
    static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

interface KTypeLike {
}

interface TypeParam extends KTypeLike {
}

interface TypeRef {
    KTypeLike classifier();
}

final class KClasses {
    static SerializerBase of(Class<?> type) {
        return new SerializerBase(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}

final class SerializerMissingException extends kotlinx.serialization.SerializationException {
    SerializerMissingException(String message) {
        super(message);
    }
}

final class PointerInputStart implements UiModifier {
    PointerInputStart(ActionHandler start, ActionHandler end) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

final class ModifierLambda {
    ModifierLambda(byte kind) {
    }
}

final class LambdaElement implements UiModifier {
    LambdaElement(ModifierLambda lambda) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

interface AnimationCurve {
}

interface EasingCurve {
}

final class Easings {
    static final EasingCurve Standard = new EasingCurve() {
    };
}

enum RepeatKind { Restart, Reverse }

final class RepeatAnimation {
    RepeatAnimation(AnimationCurve animation, RepeatKind mode) {
    }
}

final class SpringConfig {
    SpringConfig(float dampingRatio, float stiffness, Object visibilityThreshold) {
    }
}

final class TweenConfig {
    TweenConfig(int durationMillis, int delayMillis, EasingCurve easing) {
    }
}

final class Attribute {
    Attribute(Float initialValue, Object converter, Float threshold, int mask) {
    }

    /** value and snapTo (ObfuscatedCoroutineAction kind 11); the plain renderer does not animate. */
    Object current() {
        throw new UnsupportedOperationException("Animatable.value");
    }

    Object update(Continuation2 continuation, Object value) {
        throw new UnsupportedOperationException("Animatable.snapTo");
    }
}

// ---- ComposableBlockLambda's measure, draw and icon kinds ----

interface MeasureScope {
    int roundToPx(float dp);

    Object layout(int width, int height, Object alignmentLines, Object placement);

    Object layoutWithRulers(int width, int height, Object alignmentLines, Object rulers, Object placement);
}

interface IntrinsicMeasurable {
    Placeable measure(long constraints);
}

final class Constraints {
    long value;
}

final class ConstraintsUtils {
    static long offset(int horizontal, int vertical, long constraints) {
        // Returns the constraints unchanged, unlike Compose's Constraints.offset, which shrinks
        // the bounds by the horizontal and vertical amounts.
        return constraints;
    }
}

final class OffsetPlacementLambda {
    OffsetPlacementLambda(Placeable placeable, int padding, byte kind) {
    }
}

final class PlaceableLambda {
    PlaceableLambda(Placeable placeable, byte kind) {
    }
}

final class SharedLambda {
    SharedLambda(byte kind) {
    }
}

final class DrawLambda {
    DrawLambda(AnimatedState state, List particles, byte kind) {
    }
}

final class StateLambda {
    StateLambda(AnimatedState state, byte kind) {
    }
}

final class AnimatedState {
}

final class Animations {
    static final LocalProvider LOCAL_ENABLED = new LocalProvider(() -> Boolean.FALSE, (byte) 1);

    static AnimatedState rememberState(boolean enabled, Composer composer) {
        throw new UnsupportedOperationException("the particle animation is not in the tree");
    }
}

final class LayerModifiers {
    /**
     * Returns the modifier unchanged, unlike Compose's graphicsLayer, which appends a layer
     * element that runs block.
     */
    static Modifier graphicsLayer(Modifier modifier, ActionHandler block) {
        return modifier;
    }
}

/** kotlin.random.XorWowRandom with its state fields. */
final class SeededRandom {
    /**
     * nextInt and nextFloat step as Kotlin's XorWowRandom does, but no constructor seeds these
     * fields, unlike Kotlin's, whose constructor takes the seed and warms the generator up.
     */
    int x;
    int y;
    int z;
    int w;
    int v;
    int addend;

    int nextInt() {
        int t = x;
        t ^= t >>> 2;
        x = y;
        y = z;
        z = w;
        int v0 = v;
        w = v0;
        t = (t ^ (t << 1)) ^ v0 ^ (v0 << 4);
        v = t;
        addend += 362437;
        return t + addend;
    }

    float nextFloat() {
        return (nextInt() >>> 8) / (float) (1 << 24);
    }
}

final class ValueTriple {
    final Object first;
    final Object second;
    final Object third;

    ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

final class ColoredScope {
    long color;
}

final class VectorImage {
}

final class PathBuilder {
    final ArrayList<Object> nodes = new ArrayList<>();

    PathBuilder(byte kind) {
    }

    /**
     * Ignores its coordinates, as every path method here does, so nodes stays empty, unlike
     * Compose's PathBuilder, which appends one path node per call.
     */
    void moveTo(float x, float y) {
    }

    void lineTo(float x, float y) {
    }

    void lineToRelative(float dx, float dy) {
    }

    void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
    }

    void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
    }

    void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
    }

    void verticalLineTo(float y) {
    }

    void verticalLineToRelative(float dy) {
    }

    void close() {
    }
    void horizontalLineTo(float x) {
    }

    void horizontalLineToRelative(float dx) {
    }

    void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
    }

}

final class VectorBuilder {
    final String name;

    VectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode,
            boolean autoMirror, int mask) {
        this.name = name;
    }

    /**
     * Ignores its arguments, and build returns an empty VectorImage, unlike Compose's
     * ImageVector.Builder, which builds an image holding the added paths.
     */
    static void addPath(VectorBuilder builder, List<Object> nodes, SolidBrush fill) {
    }

    VectorImage build() {
        return new VectorImage();
    }
}

/** RowScope, ColumnScope and LazyItemScope: the receivers of button, column and list-item content. */
interface RowScope {
    /** RowScopeInstance: the receiver a button hands its content. */
    RowScope INSTANCE = new RowScope() {
    };
}

interface ColumnScope {
}

interface LazyItemScope {
}
