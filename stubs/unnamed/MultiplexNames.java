// Stand-ins for the renamed Compose UI, foundation and graphics names, and the ktor and coroutines
// names, that MultiplexFunction's kinds 0-26 use (types and called members only). Those kinds run
// under no screen of the tree yet, so the members that would do library work throw.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class MultiplexNames {
    private MultiplexNames() {
    }

    static RuntimeException notInTree(String name) {
        return new UnsupportedOperationException(name + ": the tree does not hold its body");
    }
}

// Kinds 0 and 1: a collection's and a map's toString.
abstract class BaseCollection {
}

abstract class BaseMap {
}

// Kind 2: a modifier node's callback and the composition locals it reads.
interface HandlerScope {
}

interface NodeCallback {
    void handle(HandlerScope scope, Object value);
}

abstract class CallbackNode {
    public NodeCallback callback;
}

final class Locals {
    public static final Object primaryLocal = new Object();
}

final class LocalLookup {
    static Object current(Object node, Object local) {
        // Throws in this stub, unlike Compose's currentValueOf, which returns the value of the
        // given composition local as seen from the node.
        throw MultiplexNames.notInTree("currentValueOf");
    }

    static Object currentValue(Object node, Object local) {
        return current(node, local);
    }
}

// Kind 3: alignment lines.
interface AlignmentLine {
}

final class Coordinator {
    public Coordinator parent;
}

final class AlignmentState {
    public boolean dirty;
    public Map lines;
}

interface AlignmentOwner {
    int placeOrder();

    AlignmentState alignmentState();

    void recompute();

    Coordinator coordinator();
}

abstract class AlignmentCollector {
    public AlignmentOwner owner;

    abstract void addLine(AlignmentLine line, int position, Coordinator coordinator);

    abstract Map linesOf(Coordinator coordinator);

    abstract int positionOf(Coordinator coordinator, AlignmentLine line);
}

// Kind 4.
interface ValueConsumer {
    Object consume(Object value);
}

// Kind 5: window insets rulers.
interface RulerCoordinates {
    long size();
}

interface RulerScope {
    RulerCoordinates coordinates();

    void provide(Object ruler, int value);
}

interface RulerSet {
}

interface InsetsType {
}

abstract class InsetsTypeImpl implements InsetsType {
    public Object currentRulers;
    public Object maximumRulers;
}

final class InsetsValues {
    /** WindowInsets(0, 0, 0, 0): the main screen's bars take no insets. */
    static final InsetsValues none = new InsetsValues();

    public Object current;
    public Object source;
    public Object target;
    public Object maximum;
    public Object sourceRulers;
    public Object targetRulers;
    public StateHolder animating;
}

interface InsetsMap {
    Object get(Object key);
}

interface TypeSet {
    int count();
}

interface RulerList {
    Object get(int index);
}

interface RectRulers {
    Object left();

    Object top();

    Object right();

    Object bottom();
}

/** MutableVector: content, size, isNotEmpty. */
final class RectStateList {
    public Object[] content = new Object[0];
    public int size;

    boolean isNotEmpty() {
        return size != 0;
    }
}

final class InsetsListener {
    public TypeSet typeSet;
    public InsetsMap insetsByType;
    public RectStateList rectStates;
    public RulerList rectRulers;
}

interface HostView {
    InsetsListener getInsetsListener();
}

abstract class HostNode {
    public HostView hostView;
}

final class InsetsRulers {
    public static final RulerSet DEFAULT = null;
    public static final List<InsetsType> ALL_TYPES = java.util.Collections.emptyList();

    static void provide(RulerScope scope, Object rulers, Object values, int width, int height) {
        throw MultiplexNames.notInTree("WindowInsetsRulers.provide");
    }
}

// Kinds 6 and 7: styled text input.
final class StyledInput {
    public Object value;
}

interface InputResolver {
    Object resolve(Object value);
}

// Kind 8: the text handle's semantics.
final class PropertyKey implements Key {
}

final class SemanticsKeys {
    public static final PropertyKey handleInfo = new PropertyKey();
}

interface PositionSource {
    long position();
}

enum HandleKind {
    Cursor
}

enum HandleAnchor {
    Middle
}

final class HandleInfo {
    HandleInfo(HandleKind kind, long position, HandleAnchor anchor, boolean visible) {
    }
}

// Kind 9.
interface Measurable {
}

interface Layoutable {
    void attach(Measurable measurable);
}

// Kind 10.
final class KeyedItem {
    public Object key;
}

// Kinds 11, 12 and 14-16.
interface TaskSource {
}

final class ActionAdapter {
    ActionAdapter(Object source, byte kind) {
    }
}

abstract class ViewRequester {
    public boolean isAttached;

    abstract kotlinx.coroutines.CoroutineScope coroutineScope();
}

final class SuspendTask implements Function2 {
    SuspendTask(Object requester, Object bounds, kotlin.coroutines.Continuation completion, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw MultiplexNames.notInTree("SuspendTask");
    }
}

interface ContinuationHandle {
    void fail(Throwable cause);
}

interface CancellableTask {
    boolean isCompleted();

    void cancel(Throwable cause);
}

// Kind 13: a border drawn over its shape's outline.
interface Brush {
}

final class SolidBrush implements Brush {
    public long color;

    SolidBrush() {
    }

    /** SolidColor(color), as the icons' paths are filled. */
    SolidBrush(long color) {
        this.color = color;
    }
}

enum LayoutDir {
    Ltr, Rtl
}

interface DrawScopeInfo {
    long size();

    LayoutDir getLayoutDirection();
}

interface DrawResult {
}

abstract class CacheScope implements Measurable {
    public DrawScopeInfo drawScope;

    abstract float density();

    abstract DrawResult onDraw(Object draw);
}

final class GenericOutline extends Outline {
    public PathImpl path;
}

final class RoundedOutline extends Outline {
    public RoundRect roundRect;
}

final class RectOutline extends Outline {
}

interface OutlineShape {
    Outline createOutline(long size, LayoutDir direction, Object density);
}

final class BorderNode {
    public float width;
    public OutlineShape shape;
    public Brush brush;
    public BorderCache cache;
}

final class RectBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}

final class RoundRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public long topLeft;
    public long topRight;
    public long bottomRight;
    public long bottomLeft;

    RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}

final class PathImpl {
    public Path path = new Path();
    public RectF rectF;

    RectBounds bounds() {
        // Throws in this stub, unlike Compose's AndroidPath.getBounds, which returns the path's
        // bounding rectangle; op and addRoundRect below likewise throw instead of combining two
        // paths or adding a rounded rectangle.
        throw MultiplexNames.notInTree("AndroidPath.getBounds");
    }

    void reset() {
        path.reset();
    }

    void op(PathImpl first, PathImpl second, int operation) {
        throw MultiplexNames.notInTree("AndroidPath.op");
    }

    static void addRoundRect(PathImpl path, RoundRect rect) {
        throw MultiplexNames.notInTree("Path.addRoundRect");
    }
}

final class Paths {
    static PathImpl create() {
        return new PathImpl();
    }

    static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}

final class Sizes {
    static float minDimension(long size) {
        // Throws in this stub, unlike Compose's Size.minDimension, which returns the smaller of
        // the width and height packed in the size.
        throw MultiplexNames.notInTree("Size.minDimension");
    }

    // The size modifiers the settings and library screens use (fillMaxSize, fillMaxWidth, width,
    // height, size, widthIn, wrapContentWidth(CenterHorizontally)): kept, not measured.
    static final FillElement FillMaxSize = new FillElement();
    static final FillElement Centered = new FillElement();

    /**
     * Returns the chain unchanged and ignores the fraction, unlike Compose's fillMaxWidth, which
     * appends a layout element; width, height, size and widthIn below likewise drop their
     * dimensions instead of adding a modifier.
     */
    static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return modifier;
    }

    static UiModifier width(UiModifier modifier, float width) {
        return modifier;
    }

    static UiModifier height(UiModifier modifier, float height) {
        return modifier;
    }

    static UiModifier size(UiModifier modifier, float size) {
        return modifier;
    }

    static UiModifier widthIn(UiModifier modifier, float min, float max, int mask) {
        return modifier;
    }
}

final class Dims {
    static boolean isEqual(float a, float b) {
        return a == b;
    }
}

final class Colors {
    public static final long DEFAULT_COLOR = 0L;

    static long copyAlpha(float alpha, long color) {
        // Throws in this stub, unlike Compose's Color.copy, which returns the same color with the
        // given alpha.
        throw MultiplexNames.notInTree("Color.copy");
    }
}

final class TintFilter {
    TintFilter(long color, int mode) {
    }
}

final class ImageBitmapImpl {
    public Bitmap bitmap;

    int config() {
        // Throws in this stub, unlike Compose's ImageBitmap.config, which reports the pixel
        // configuration of the held bitmap.
        throw MultiplexNames.notInTree("ImageBitmap.config");
    }
}

final class ImageConfig {
    public final int value;

    ImageConfig(int value) {
        this.value = value;
    }
}

interface DrawCanvas {
    void save();

    void restore();
}

final class CanvasImpl implements DrawCanvas {
    public Canvas canvas;

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void restore() {
        canvas.restore();
    }
}

final class Canvases {
    public static final Canvas EMPTY = null;
}

final class Delay implements kotlinx.coroutines.flow.Flow<Object> {
    /** kotlinx.coroutines' CancellationException(message, cause). */
    static java.util.concurrent.CancellationException createCancellation(String message, Throwable cause) {
        return kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause);
    }

    static ImageBitmapImpl createBitmap(int width, int height, int config) {
        // Throws in this stub, unlike Compose's ImageBitmap(width, height, config), which
        // allocates a new bitmap of that size and configuration.
        throw MultiplexNames.notInTree("ImageBitmap");
    }

    private final kotlinx.coroutines.flow.Flow<?> source;

    /** A merged flow map (kind 6: the feed player's subtitle size from the stored settings). */
    Delay(kotlinx.coroutines.flow.Flow<?> source, byte kind) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return ((kotlinx.coroutines.flow.Flow<Object>) source).collect((value, next) -> collector.emit(subtitleSize((androidx.datastore.preferences.core.Preferences) value), next), continuation);
    }

    /** The size whose name is stored, MEDIUM when none is. */
    static VideoFormat subtitleSize(androidx.datastore.preferences.core.Preferences settings) {
        Object stored = settings.asMap().get(SettingsRepository.SUBTITLE_SIZE);
        for (VideoFormat size : VideoFormat.values()) {
            if (size.name().equals(stored)) {
                return size;
            }
        }
        return VideoFormat.MEDIUM;
    }
}

final class LayoutIdUtil {
    static Bitmap asBitmap(ImageBitmapImpl bitmap) {
        return bitmap.bitmap;
    }

    /** The details header's content (DetailsHeader.render, the app's). */
    static void render(String title, ValueProvider onPlay, boolean favourite, ValueProvider onFavourite, boolean showTrailer,
            ValueProvider onClose, boolean playable, ValueProvider onTrailer, VoteUiState votes, ActionHandler onVote, Composer composer,
            int changed) {
        DetailsHeader.render(title, onPlay, favourite, onFavourite, showTrailer, onClose, playable, onTrailer, votes, onVote, composer);
    }

    /** IconButton: a clickable node with its icon content composed under it. */
    static void ContentBlock(ValueProvider onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource,
            ComposableLambda content, Composer composer, int changed, int mask) {
        boolean on = (mask & 4) != 0 || enabled;
        UiModifier clickable = Builders.clickable(modifier == null ? ModifierCompanion.INSTANCE : modifier, on, null, null, onClick::get, 0);
        NodeUpdater.emit(composer, new LayoutPolicy("IconButton"), clickable, () -> content.invoke(composer, 0));
    }

    /** androidx.lifecycle's viewModelScope. */
    static kotlinx.coroutines.CoroutineScope viewModelScope(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}

/** DrawTransform: the draw context's transform. */
interface DrawTransform {
    void translate(float x, float y);

    void scale(float x, float y, long pivot);
}

/** CanvasDrawScope.DrawParams. */
final class DrawTarget {
    public Measurable density;
    public LayoutDir layoutDirection;
    public DrawCanvas canvas;
    public long size;
}

abstract class DrawContext {
    public Object transform;

    abstract long getSize();

    abstract void setSize(long size);

    abstract DrawCanvas canvas();
}

final class PaintScopeImpl {
    public DrawContext context;
    public DrawTarget params = new DrawTarget();

    long size() {
        // Throws in this stub, unlike Compose's DrawScope.size and DrawScope.center, which return
        // the current draw area's size and its center point.
        throw MultiplexNames.notInTree("DrawScope.size");
    }

    long center() {
        throw MultiplexNames.notInTree("DrawScope.center");
    }
}

abstract class DrawStyle {
}

final class FillStyle extends DrawStyle {
    public static final FillStyle INSTANCE = new FillStyle();
}

final class StrokeStyle extends DrawStyle {
    StrokeStyle(float width, float miter, int cap, int join, int mask) {
    }
}

final class PaintScope {
    static void drawRect(PaintScopeImpl scope, long color, long topLeft, long size, float alpha, int mask) {
        // Throws in this stub, unlike Compose's DrawScope.drawRect, which paints the rectangle
        // onto the scope's canvas; drawPath below also throws instead of painting the path.
        throw MultiplexNames.notInTree("DrawScope.drawRect");
    }

    static void drawPath(PaintScopeImpl scope, PathImpl path, Brush brush, float alpha, DrawStyle style, int mask) {
        throw MultiplexNames.notInTree("DrawScope.drawPath");
    }
}

final class BorderCache {
    public PathImpl path;
    public ImageBitmapImpl bitmap;
    public CanvasImpl canvas;
    public PaintScopeImpl scopeImpl;
}

final class ReportStore {
    public Object value;
}

final class DrawCallback {
    DrawCallback(Object shape, Brush brush, byte kind) {
    }
}

final class BitmapBorderDraw {
    BitmapBorderDraw(RectBounds bounds, ReportStore store, long size, TintFilter tint, byte kind) {
    }
}

final class RoundRectBorderDraw {
    RoundRectBorderDraw(boolean fill, Brush brush, long radius, float halfWidth, float width, long offset, long size, StrokeStyle stroke) {
    }
}

final class RectBorderDraw {
    RectBorderDraw(Brush brush, long offset, long size, DrawStyle style) {
    }
}

final class NoOpDraw {
    NoOpDraw(byte kind) {
    }
}

// Kinds 18, 19, 21 and 22 (RatingSource is the catalogue's sort order, an enum in CatalogSearch.kt).
final class LabeledItem {
    public String label;
    public Integer index;
}

interface ValueScope {
}

final class ViewWrapper {
    ViewWrapper(View view) {
    }
}

final class ViewHost {
    public View view;
    public ViewWrapper wrapper;
}

final class ViewRef {
    public View view;
}

final class ViewLocals {
    public static final LocalKey LOCAL_VIEW = null;
}

// Kind 23: ktor's content types.
final class ContentTypeEntry {
    public String value;
    public List parameters;
}

interface ContentTypeList {
}

final class EntryIterator implements Iterator {
    EntryIterator(ContentTypeList list) {
    }

    @Override
    public boolean hasNext() {
        throw MultiplexNames.notInTree("ContentTypeList.iterator");
    }

    @Override
    public Object next() {
        throw MultiplexNames.notInTree("ContentTypeList.iterator");
    }
}

final class BadContentTypeException extends RuntimeException {
}

// Kind 24: a client worker's end.
interface ClientConnection {
    void close();
}

interface EventEmitter {
    void emit(Object event);
}

final class ClientWorker {
    public LazyProvider client;
    public EventEmitter events;
}

final class FailureEvent {
    FailureEvent(Throwable cause) {
    }
}
