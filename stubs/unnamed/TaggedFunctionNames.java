// Stand-ins for the renamed library names that TaggedFunction's library kinds use (types and called
// members only): Compose graphics layers, snapshot observation, drawing, text context menus and
// scrolling, kotlinx-serialization's Triple serializer. Nothing in the tree makes those kinds, so the
// members that would do library work throw.
package unnamed;

import android.graphics.Canvas;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

final class TaggedFunctionNames {
    private TaggedFunctionNames() {
    }

    static RuntimeException notInTree(String name) {
        return new UnsupportedOperationException(name + ": the tree does not hold its body");
    }
}

// Kinds 3 and 4: a graphics layer's scope, the shadow modifier's values and the layer modifier node.
abstract class LayerScope {
    public vr0 density;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    public int changedFlags;
    public int compositingStrategy;
    public LayerBlendMode blendMode;
    public LayerColorFilter colorFilter;

    abstract void setScaleX(float value);

    abstract void setScaleY(float value);

    abstract void setAlpha(float value);

    abstract void setTranslationX(float value);

    abstract void setTranslationY(float value);

    abstract void setShadowElevation(float value);

    abstract void setShape(Object shape);

    abstract void setClip(boolean clip);

    abstract void setAmbientShadowColor(long color);

    abstract void setSpotShadowColor(long color);

    abstract void setTransformOrigin(long origin);

    abstract void setRenderEffect(Object effect);
}

final class ShadowLayerSpec {
    public Object shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;
}

final class LayerModifierNode {
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    public long transformOrigin;
    public Object shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;
    public Object renderEffect;
    public int compositingStrategy;
    public LayerBlendMode blendMode;
    public LayerColorFilter colorFilter;
}

final class LayerBlendMode {
}

final class LayerColorFilter {
}

// Kind 5: the snapshot flow manager's single subscription and its watched objects.
final class SingleSubscriptionFlowManager {
    public Subscription subscription;
    public WatchSet workingWatchSet;
    public Object workingSoleWatchedObject;
}

final class Subscription {
}

final class WatchSet extends HashSet<Object> {
}

final class WatchSets {
    public static final WatchSet EMPTY = new WatchSet();
}

// Kind 6: an anchor's location in a slot table.
final class TrackRef {
    public Object location;
}

final class TrackIndex {
    static Track trackOf(Object location) {
        throw TaggedFunctionNames.notInTree("SlotTable anchor");
    }
}

// Kind 7: a snapshot state observer's read recording.
final class StateObserver {
    public final Object lock = new Object();
    public ScopeMap currentScopeMap;
}

abstract class ScopeMap {
    public Object currentScope;
    public int currentToken;
    public ReadSet currentScopeReads;
    public final Map<Object, ReadSet> scopeToValues = new HashMap<>();

    abstract void recordRead(Object value, int token, Object scope, ReadSet reads);
}

final class ReadSet {
}

// Kind 8: a draw scope, its canvas and the framework canvas under it.
interface DrawingScope {
    DrawingContext getDrawContext();

    long getSize();
}

interface DrawingContext {
    ComposeCanvas getCanvas();
}

interface ComposeCanvas {
}

final class CanvasInterop {
    static Canvas toNativeCanvas(ComposeCanvas canvas) {
        throw TaggedFunctionNames.notInTree("nativeCanvas");
    }
}

// Kind 10: the text context menu's traversable nodes.
interface TraversableNode {
}

final class ContextMenuDataNode implements TraversableNode {
    public Object menuData;
}

final class ContextMenuSource {
}

// Kinds 11 and 17: a float state and an offset kept within a limit.
interface FloatState {
    float getFloatValue();

    void setFloatValue(float value);
}

final class OffsetLimits {
    public FloatState offset;
    public FloatState maxOffset;
}

// Kind 12: a view model whose scope runs the effect, and the effect's empty result.
abstract class ScopedViewModel extends androidx.lifecycle.ViewModel {
}

final class EmptyDisposable implements Disposable {
    @Override
    public void dispose() {
    }
}

// Kind 15: kotlinx-serialization's TripleSerializer.
final class TripleValueSerializer {
    public kotlinx.serialization.KSerializer firstSerializer;
    public kotlinx.serialization.KSerializer secondSerializer;
    public kotlinx.serialization.KSerializer thirdSerializer;
}

// Kind 16: a releasable resource.
interface ReleasableResource extends Releasable {
}

// Kind 19: an observed controller's dispose action.
final class ObservedController {
}

final class DisposeAction {
    DisposeAction(ObservedController controller, byte kind) {
        throw TaggedFunctionNames.notInTree("DisposeAction");
    }
}

// Kind 21: a reference-counted store of entries.
interface EntryStoreHolder {
    RefCountedStore getStore();
}

abstract class RefCountedStore {
    public final Map<Object, Object> entries = new HashMap<>();

    abstract void remove(Object key);
}

final class RefCountedEntry {
    public boolean released;
    public int refCount;
}
