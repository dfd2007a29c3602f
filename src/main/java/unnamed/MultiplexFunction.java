/*
 * Implements one ActionHandler whose invoke picks one of many unrelated one-argument actions using
 * the byte kind, then casts target and the argument to the types that branch expects. Some
 * branches build strings: element and entry text, codec and audio capability lines. Others push
 * layout data (alignment lines, inset rulers), build and cache border drawing, react to a
 * completion Throwable, or search views and content types. Branches that only cause effects return
 * UnitResult.INSTANCE. If kind and target don't match, the cast inside the branch throws
 * ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiplexFunction implements ActionHandler {
    /**
     * Chooses the switch branch in invoke; 0 through 28 have their own cases and any other value,
     * negative bytes included, falls to the audio default.
     */
    public final byte kind;
    /**
     * Its runtime type must be the one the branch selected by kind casts it to.
     */
    public final Object target;

    /**
     * Stores kind and target the same way the two-argument constructor does.
     */
    public MultiplexFunction(CrashReporter crashReporter, Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * obj is the per-call argument; its expected type and meaning depend on kind, and so does the
     * result.
     */
    @Override
    public final Object invoke(Object obj) {
        Object failure;
        Object unit = UnitResult.INSTANCE;
        switch (this.kind) {
            // Formats one collection element for a toString; the owning collection is printed as a
            // fixed marker so a collection that contains itself doesn't recurse.
            case 0:
                if (obj == (BaseCollection) this.target) {
                    failure = "(this Collection)";
                } else {
                    failure = String.valueOf(obj);
                }
                return failure;
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                BaseMap owningMap = (BaseMap) this.target;
                // getClass on a null entry throws NullPointerException, so a null entry fails here
                // before getKey.
                entry.getClass();
                Object key = entry.getKey();
                // Key and value are each checked against the owning map by identity, so a map
                // holding itself renders as a marker instead of recursing.
                String valueOf = key == owningMap ? "(this Map)" : String.valueOf(key);
                StringBuilder builder = new StringBuilder(valueOf).append('=');
                Object value = entry.getValue();
                builder.append(value == owningMap ? "(this Map)" : String.valueOf(value));
                return builder.toString();
            // Passes the scope together with the value looked up from primaryLocal at this node.
            case 2:
                CallbackNode callbackNode = (CallbackNode) this.target;
                callbackNode.callback.handle((HandlerScope) obj, LocalLookup.current(callbackNode, Locals.primaryLocal));
                return unit;
            case 3:
                AlignmentOwner alignmentOwner = (AlignmentOwner) obj;
                AlignmentCollector collector = (AlignmentCollector) this.target;
                // An owner whose placeOrder is Integer.MAX_VALUE contributes nothing.
                if (alignmentOwner.placeOrder() != Integer.MAX_VALUE) {
                    // A dirty alignment state is recomputed first so that the lines read below are
                    // current.
                    if (alignmentOwner.alignmentState().dirty) {
                        alignmentOwner.recompute();
                    }
                    for (Map.Entry entry2 : (Set<Map.Entry>) alignmentOwner.alignmentState().lines.entrySet()) {
                        collector.addLine((AlignmentLine) entry2.getKey(), ((Number) entry2.getValue()).intValue(), alignmentOwner.coordinator());
                    }
                    // Walks up the parent chain from the owner's own coordinator, adding each
                    // coordinator's lines, and stops at the collector owner's coordinator;
                    // getClass throws if the chain ends in null before reaching it.
                    Coordinator coordinator = alignmentOwner.coordinator().parent;
                    coordinator.getClass();
                    while (!coordinator.equals(collector.owner.coordinator())) {
                        for (AlignmentLine line : (Set<AlignmentLine>) collector.linesOf(coordinator).keySet()) {
                            collector.addLine(line, collector.positionOf(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.parent;
                        coordinator.getClass();
                    }
                }
                return unit;
            case 4:
                // Hands the holder's current value to the consumer and returns whatever the
                // consumer returns.
                return ((ValueConsumer) obj).consume(((ValueHolder) this.target).value);
            case 5:
                RulerScope rulerScope = (RulerScope) obj;
                HostNode hostNode = (HostNode) this.target;
                HostView hostView = hostNode.hostView;
                // Rulers are provided only while the insets listener tracks at least one type.
                if (hostView.getInsetsListener().typeSet.count() > 0) {
                    RulerSet defaultRulers = InsetsRulers.DEFAULT;
                    long size = rulerScope.coordinates().size();
                    InsetsMap insetsMap = hostView.getInsetsListener().insetsByType;
                    // Width sits in the upper 32 bits and height in the lower; for example, 1080
                    // << 32 | 2400 gives a width of 1080 and a height of 2400.
                    int width = (int) (size >> 32);
                    int height = (int) (4294967295L & size);
                    // Current and maximum rulers are provided for every type; source and target
                    // rulers only while that type's insets are animating.
                    for (InsetsType insetsType : InsetsRulers.ALL_TYPES) {
                        InsetsValues insetsValues = (InsetsValues) insetsMap.get(insetsType);
                        insetsValues.getClass();
                        InsetsRulers.provide(rulerScope, ((InsetsTypeImpl) insetsType).currentRulers, insetsValues.current, width, height);
                        if (((Boolean) insetsValues.animating.getValue()).booleanValue()) {
                            InsetsRulers.provide(rulerScope, insetsValues.sourceRulers, insetsValues.source, width, height);
                            InsetsRulers.provide(rulerScope, insetsValues.targetRulers, insetsValues.target, width, height);
                        }
                        InsetsRulers.provide(rulerScope, ((InsetsTypeImpl) insetsType).maximumRulers, insetsValues.maximum, width, height);
                    }
                    RectStateList rectStates = hostView.getInsetsListener().rectStates;
                    if (rectStates.isNotEmpty()) {
                        RulerList rulerList = hostView.getInsetsListener().rectRulers;
                        Object[] items = rectStates.content;
                        int count = rectStates.size;
                        // rectRulers is read at the same index as rectStates, so both lists must
                        // stay the same length and in the same order.
                        for (int index = 0; index < count; index++) {
                            MutableValueState rectState = (MutableValueState) items[index];
                            RectRulers rectRulers = (RectRulers) rulerList.get(index);
                            Rect rect = (Rect) rectState.getValue();
                            rulerScope.provide(rectRulers.left(), rect.left);
                            rulerScope.provide(rectRulers.top(), rect.top);
                            rulerScope.provide(rectRulers.right(), rect.right);
                            rulerScope.provide(rectRulers.bottom(), rect.bottom);
                        }
                    }
                }
                return unit;
            case 6:
                // Resolves using the value carried by the styled input.
                return ((InputResolver) this.target).resolve(((StyledInput) obj).value);
            case 7:
                StyledInput styledInput = (StyledInput) obj;
                Resources resources = (Resources) this.target;
                failure = CoroutineBuilders.format(styledInput, resources);
                return failure;
            case 8:
                // Marks the semantics as a cursor handle at the target's position, anchored in the
                // middle.
                Scope handleScope = (Scope) obj;
                PropertyKey handleKey = SemanticsKeys.handleInfo;
                long position = ((PositionSource) this.target).position();
                handleScope.set(handleKey, new HandleInfo(HandleKind.Cursor, position, HandleAnchor.Middle, true));
                return unit;
            case 9:
                ((Layoutable) this.target).attach((Measurable) obj);
                return unit;
            case 10:
                KeyedItem item = (KeyedItem) obj;
                KeyedItem targetItem = (KeyedItem) this.target;
                // Two items match when their keys are equal, nulls included.
                return ObjectsUtil.areEqual(item.key, targetItem.key);
            case 11:
                // The scope argument isn't read; the result is an ActionAdapter of kind 4 over the
                // task source.
                DisposableScope scopeArg = (DisposableScope) obj;
                TaskSource taskSource = (TaskSource) this.target;
                failure = new ActionAdapter(taskSource, (byte) 4);
                return failure;
            case 12:
                // Same as the branch above, but wraps the refresh controller with kind 5.
                DisposableScope scopeArg2 = (DisposableScope) obj;
                RefreshController refreshController = (RefreshController) this.target;
                failure = new ActionAdapter(refreshController, (byte) 5);
                return failure;
            case 13:
                // Builds and caches the border drawing for a shape, a brush and a width.
                CacheScope cacheScope = (CacheScope) obj;
                BorderNode borderNode = (BorderNode) this.target;
                DrawResult drawResult = null;
                // Draws nothing when the scaled width is negative or the draw area has no area.
                if (borderNode.width * cacheScope.density() >= 0.0f && Sizes.minDimension(cacheScope.drawScope.size()) > 0.0f) {
                    // A width equal to zero is drawn as a one-pixel line; any other width becomes
                    // device pixels, rounded up.
                    float rawWidth = Dims.isEqual(borderNode.width, 0.0f) ? 1.0f : (float) Math.ceil(cacheScope.density() * borderNode.width);
                    // Caps the border at half the smaller side, rounded up; for example, width 4
                    // at density 2.5 on a 100x40 area gives ceil(10) = 10, below ceil(20) = 20, so
                    // min is 10 and halfWidth is 5.
                    float min = Math.min(rawWidth, (float) Math.ceil(Sizes.minDimension(cacheScope.drawScope.size()) / 2.0f));
                    float halfWidth = min / 2.0f;
                    // Both values are packed as two float bit patterns in one long.
                    long halfOffset = (long) Float.floatToRawIntBits(halfWidth) << 32
                            | Float.floatToRawIntBits(halfWidth) & 0xffffffffL;
                    // Packs the size reduced by min on each axis; the 100x40 example becomes
                    // 90x30.
                    long insetSize = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (cacheScope.drawScope.size() >> 32)) - min) << 32
                            | Float.floatToRawIntBits(Float.intBitsToFloat((int) (cacheScope.drawScope.size() & 4294967295L)) - min) & 0xffffffffL;
                    // overlaps is true when two border widths exceed the smaller side; for
                    // example, a minimum side of 41 gives min up to ceil(20.5) = 21, and 42 > 41.
                    boolean overlaps = min * 2.0f > Sizes.minDimension(cacheScope.drawScope.size());
                    Outline outline = borderNode.shape.createOutline(cacheScope.drawScope.size(), cacheScope.drawScope.getLayoutDirection(), cacheScope);
                    boolean isGeneric = outline instanceof GenericOutline;
                    Brush brush = borderNode.brush;
                    // The shape's outline type picks the drawing path: generic paths, rounded
                    // rectangles, plain rectangles, and otherwise Unreachable.raise.
                    if (isGeneric) {
                        GenericOutline genericOutline = (GenericOutline) outline;
                        PathImpl outlinePath = genericOutline.path;
                        // When the borders overlap, the whole outline is drawn directly and no
                        // bitmap is used.
                        if (overlaps) {
                            drawResult = cacheScope.onDraw(new DrawCallback(genericOutline, brush, (byte) 10));
                        } else {
                            TintFilter tint = null;
                            int config = 0;
                            // A solid brush is drawn into the bitmap at full alpha and later
                            // tinted with its own color, with config 1; any other brush keeps
                            // config 0 and no tint.
                            if (brush instanceof SolidBrush) {
                                long tintColor = Colors.copyAlpha(1.0f, ((SolidBrush) brush).color);
                                tint = new TintFilter(tintColor, 5);
                                config = 1;
                            }
                            RectBounds bounds = outlinePath.bounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            BorderCache cache = borderNode.cache;
                            if (cache == null) {
                                cache = new BorderCache();
                                borderNode.cache = cache;
                            }
                            PathImpl borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = Paths.create();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            float rectLeft = bounds.left;
                            float rectBottom = bounds.bottom;
                            float rectRight = bounds.right;
                            float rectTop = bounds.top;
                            // A NaN bound is reported before the bounds are copied into the RectF.
                            if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                                Paths.invalidArgument("Invalid rectangle, make sure no value is NaN");
                            }
                            RectF rectF = borderPath.rectF;
                            if (rectF == null) {
                                rectF = new RectF();
                                borderPath.rectF = rectF;
                            }
                            rectF.set(rectLeft, rectTop, rectRight, rectBottom);
                            Path path = borderPath.path;
                            RectF rectF2 = borderPath.rectF;
                            rectF2.getClass();
                            path.addRect(rectF2, Path.Direction.CCW);
                            // Combines the bounds rectangle and the outline path using path
                            // operation 0, writing the result back into borderPath.
                            borderPath.op(borderPath, outlinePath, 0);
                            ReportStore reportStore = new ReportStore();
                            // The bitmap is the outline's bounds rounded up per axis; bounds of
                            // 10.2 to 50.7 give ceil(40.5) = 41 pixels.
                            long bitmapSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                            BorderCache borderCache = borderNode.cache;
                            borderCache.getClass();
                            ImageBitmapImpl bitmap = borderCache.bitmap;
                            CanvasImpl bitmapCanvas = borderCache.canvas;
                            ImageConfig currentConfig = bitmap != null ? new ImageConfig(bitmap.config()) : null;
                            boolean configMatches;
                            // An existing bitmap whose config value is 0 is taken as matching any
                            // config; otherwise the configs must be equal.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageConfig reloadedConfig = bitmap != null ? new ImageConfig(bitmap.config()) : null;
                                configMatches = reloadedConfig != null && config == reloadedConfig.value;
                            } else {
                                configMatches = true;
                            }
                            boolean needsBitmap = true;
                            // The cached bitmap and canvas are reused only while the needed bitmap
                            // size fits inside the bitmap and the config matches; otherwise both are
                            // replaced.
                            if (bitmap != null && bitmapCanvas != null) {
                                Bitmap androidBitmap = bitmap.bitmap;
                                if (!((int) (bitmapSize >> 32) > androidBitmap.getWidth())
                                        && !((int) (4294967295L & bitmapSize) > androidBitmap.getHeight())
                                        && configMatches) {
                                    needsBitmap = false;
                                }
                            }
                            // A new bitmap and canvas replace both cached ones together, so the
                            // canvas always draws into the cached bitmap.
                            if (needsBitmap) {
                                bitmap = Delay.createBitmap((int) (bitmapSize >> 32), (int) (4294967295L & bitmapSize), config);
                                borderCache.bitmap = bitmap;
                                Canvas emptyCanvas = Canvases.EMPTY;
                                bitmapCanvas = new CanvasImpl();
                                bitmapCanvas.canvas = new Canvas(LayoutIdUtil.asBitmap(bitmap));
                                borderCache.canvas = bitmapCanvas;
                            }
                            PaintScopeImpl scopeImpl = borderCache.scopeImpl;
                            if (scopeImpl == null) {
                                scopeImpl = new PaintScopeImpl();
                                borderCache.scopeImpl = scopeImpl;
                            }
                            DrawContext drawContext = scopeImpl.context;
                            DrawTarget drawParams = scopeImpl.params;
                            long drawSize = LazyFactory.toSize(bitmapSize);
                            LayoutDir layoutDirection = cacheScope.drawScope.getLayoutDirection();
                            Measurable oldDensity = drawParams.density;
                            LayoutDir oldDirection = drawParams.layoutDirection;
                            DrawCanvas oldCanvas = drawParams.canvas;
                            long oldSize = drawParams.size;
                            // Points the shared draw parameters at the bitmap canvas for the
                            // offscreen pass; the old values are restored after drawing.
                            drawParams.density = cacheScope;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = bitmapCanvas;
                            drawParams.size = drawSize;
                            bitmapCanvas.save();
                            // Clears the whole bitmap area before drawing, since the bitmap may be
                            // reused and larger than needed.
                            PaintScope.drawRect(scopeImpl, Colors.DEFAULT_COLOR, 0L, drawSize, 0.0f, 58);
                            float offsetX = -left;
                            float offsetY = -top;
                            ((DrawTransform) drawContext.transform).translate(offsetX, offsetY);
                            try {
                                // Strokes the outline with twice the border width.
                                PaintScope.drawPath(scopeImpl, genericOutline.path, brush, 0.0f, new StrokeStyle(min * 2.0f, 0.0f, 0, 0, 30), 52);
                                // Scales up by one pixel per axis around the center, for example
                                // (40 + 1) / 40 for a width of 40, then draws borderPath inside
                                // that scale.
                                float scaleX = (Float.intBitsToFloat((int) (scopeImpl.size() >> 32)) + 1.0f) / Float.intBitsToFloat((int) (scopeImpl.size() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (scopeImpl.size() & 4294967295L)) + 1.0f) / Float.intBitsToFloat((int) (scopeImpl.size() & 4294967295L));
                                long center = scopeImpl.center();
                                long savedSize = drawContext.getSize();
                                drawContext.canvas().save();
                                try {
                                    ((DrawTransform) drawContext.transform).scale(scaleX, scaleY, center);
                                    PaintScope.drawPath(scopeImpl, borderPath, brush, 0.0f, null, 28);
                                } finally {
                                    // The restore and size reset run even if drawing throws, so
                                    // later draws aren't scaled.
                                    drawContext.canvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((DrawTransform) drawContext.transform).translate(-offsetX, -offsetY);
                            }
                            // Balances the save made before drawing, then puts the draw parameters
                            // back.
                            bitmapCanvas.restore();
                            drawParams.density = oldDensity;
                            drawParams.layoutDirection = oldDirection;
                            drawParams.canvas = oldCanvas;
                            drawParams.size = oldSize;
                            // Prepares the finished bitmap for drawing; the ReportStore carries it
                            // into the draw callback along with the bounds and the tint.
                            bitmap.bitmap.prepareToDraw();
                            reportStore.value = bitmap;
                            drawResult = cacheScope.onDraw(new BitmapBorderDraw(bounds, reportStore, bitmapSize, tint, (byte) 0));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        // A simple rounded rectangle is drawn by its own callback; other rounded
                        // rectangles are built as paths and cached in borderNode.cache.
                        RoundRect roundRect = ((RoundedOutline) outline).roundRect;
                        if (FlowUtils.isSimple(roundRect)) {
                            drawResult = cacheScope.onDraw(new RoundRectBorderDraw(overlaps, brush, roundRect.topLeft, halfWidth, min, halfOffset, insetSize, new StrokeStyle(min, 0.0f, 0, 0, 30)));
                        } else {
                            BorderCache roundCache = borderNode.cache;
                            if (roundCache == null) {
                                roundCache = new BorderCache();
                                borderNode.cache = roundCache;
                            }
                            PathImpl roundPath = roundCache.path;
                            if (roundPath == null) {
                                roundPath = Paths.create();
                                roundCache.path = roundPath;
                            }
                            roundPath.reset();
                            PathImpl.addRoundRect(roundPath, roundRect);
                            // Without overlap, the inner rectangle, inset by min and with each
                            // corner radius shrunk by min, is combined with the outer path using
                            // operation 0, just like the generic case.
                            if (!overlaps) {
                                PathImpl innerPath = Paths.create();
                                float innerRight = (roundRect.right - roundRect.left) - min;
                                float innerBottom = (roundRect.bottom - roundRect.top) - min;
                                long topLeft = Encoder.shrinkRadius(min, roundRect.topLeft);
                                PathImpl.addRoundRect(innerPath, new RoundRect(min, min, innerRight, innerBottom, topLeft, Encoder.shrinkRadius(min, roundRect.topRight), Encoder.shrinkRadius(min, roundRect.bottomRight), Encoder.shrinkRadius(min, roundRect.bottomLeft)));
                                roundPath.op(roundPath, innerPath, 0);
                            }
                            drawResult = cacheScope.onDraw(new DrawCallback(roundPath, brush, (byte) 9));
                        }
                    } else if (outline instanceof RectOutline) {
                        // Overlapping borders fill the whole area from offset 0; otherwise a
                        // stroke of width min is drawn at halfOffset with insetSize, which in the
                        // example is a 90x30 rectangle at (5, 5).
                        drawResult = cacheScope.onDraw(new RectBorderDraw(brush, overlaps ? 0L : halfOffset, overlaps ? cacheScope.drawScope.size() : insetSize, overlaps ? FillStyle.INSTANCE : new StrokeStyle(min, 0.0f, 0, 0, 30)));
                    } else {
                        Unreachable.raise();
                    }
                } else {
                    // Reached for a negative width or an empty draw area.
                    drawResult = cacheScope.onDraw(new NoOpDraw((byte) 0));
                }
                return drawResult;
            case 14:
                ViewRequester requester = (ViewRequester) this.target;
                RectBounds requestBounds = (RectBounds) obj;
                // Launches the request only while the requester is attached.
                if (requester.isAttached) {
                    CoroutineBuilders.launch(requester.coroutineScope(), null, null, new SuspendTask(requester, requestBounds, null, (byte) 5), 3);
                }
                return unit;
            case 15:
                Throwable th2 = (Throwable) obj;
                // A null Throwable does nothing; a non-null one is passed to the continuation as a
                // failure.
                if (th2 != null) {
                    ((ContinuationHandle) this.target).fail(th2);
                }
                return unit;
            case 16:
                Throwable th3 = (Throwable) obj;
                CancellableTask cancellableTask = (CancellableTask) this.target;
                // Cancels only on a failure, and only if the task hasn't already completed.
                if (th3 != null && !cancellableTask.isCompleted()) {
                    cancellableTask.cancel(th3);
                }
                return unit;
            case 17:
                KeyedEntry entryArg = (KeyedEntry) obj;
                entryArg.getClass();
                KeyedEntry targetEntry = (KeyedEntry) this.target;
                // A null target is compared as a null id, so it matches no entry whose id is
                // non-null.
                return Boolean.valueOf(entryArg.id.equals(targetEntry != null ? targetEntry.id : null));
            case 18:
                RatingSource ratingSource = (RatingSource) obj;
                ratingSource.getClass();
                // Compares by identity, not equals.
                return Boolean.valueOf(ratingSource == ((RatingSource) this.target));
            case 19:
                Scope scope = (Scope) obj;
                scope.getClass();
                LabeledItem labeledItem = (LabeledItem) this.target;
                String label = labeledItem.label;
                Integer num = labeledItem.index;
                // Joins the label and the index with ", ", skipping whichever is null; label
                // "Photo" with index 3 gives "Photo, 3", and with no index just "Photo".
                Attributes.setDescription(scope, CollectionsJVM.joinToString(ArrayJoiner.nonNullList(new String[]{label, num != null ? String.valueOf(num.intValue()) : null}), ", ", null, null, null, 62));
                return unit;
            case 20:
                // Cancels the signal only when a Throwable is given.
                if (((Throwable) obj) != null) {
                    ((CancellationSignal) this.target).cancel();
                }
                return unit;
            case 21:
                ValueScope valueScopeArg = (ValueScope) obj;
                ViewHost viewHost = (ViewHost) this.target;
                ViewWrapper wrapper = viewHost.wrapper;
                // Creates the wrapper on first use and keeps it, so later calls return the same
                // wrapper.
                if (wrapper == null) {
                    View hostedView = viewHost.view;
                    ViewWrapper newWrapper = new ViewWrapper(hostedView);
                    viewHost.wrapper = newWrapper;
                    wrapper = newWrapper;
                }
                return wrapper;
            case 22:
                Countable countable = (Countable) this.target;
                ValueScope valueScope = (ValueScope) obj;
                LocalKey localKey = ViewLocals.LOCAL_VIEW;
                valueScope.getClass();
                // Starting from the view in LOCAL_VIEW, walks up the parents and returns the first
                // tag found under the key from countable.count().
                for (View view = ((ViewRef) Coroutine.currentValue(valueScope, localKey)).view; view != null; ) {
                    Object tag = view.getTag(countable.count());
                    if (tag != null) {
                        return tag;
                    }
                    ViewParent parent = FlowUtils.parentOf(view);
                    // The search ends with null when a parent isn't a View.
                    view = parent instanceof View ? (View) parent : null;
                }
                return null;
            case 23:
                ContentTypeList typeList = (ContentTypeList) this.target;
                ContentType contentType = (ContentType) obj;
                contentType.getClass();
                // Returns FALSE as soon as any entry matches the content type; an empty list, or
                // one with no matches, returns TRUE.
                EntryIterator it = new EntryIterator(typeList);
                while (true) {
                    if (it.hasNext()) {
                        ContentTypeEntry typeEntry = (ContentTypeEntry) it.next();
                        boolean matches = false;
                        try {
                            // Lets the catch clause below compile.
                            if (false) {
                                throw (BadContentTypeException) null;
                            }
                            ContentType anyType = ContentType.ANY;
                            ContentType parsed = Outline.parseType(typeEntry.value);
                            // The entry's type and subtype are matched together with the entry's
                            // own parameters; an entry that fails to parse is treated as a
                            // non-match.
                            matches = new ContentType(parsed.type, parsed.subtype, typeEntry.parameters).match(contentType);
                        } catch (BadContentTypeException unused) {
                        }
                        if (matches) {
                            return Boolean.FALSE;
                        }
                    } else {
                        return Boolean.TRUE;
                    }
                }
            case 24:
                ClientWorker worker = (ClientWorker) this.target;
                LazyProvider lazyClient = worker.client;
                Throwable th4 = (Throwable) obj;
                // A failure is reported as an event before the client is closed.
                if (th4 != null) {
                    worker.events.emit(new FailureEvent(th4));
                }
                // Closes the client only if it was already created, so this doesn't build a client
                // just to close it.
                if (lazyClient.isInitialized()) {
                    ((ClientConnection) lazyClient.getValue()).close();
                }
                return unit;
            case 25:
                Throwable th5 = (Throwable) obj;
                Releasable releasable = (Releasable) this.target;
                // Releases whether or not a Throwable is given.
                releasable.release();
                return unit;
            case 26:
                Throwable th6 = (Throwable) obj;
                JobHandle jobHandle = (JobHandle) this.target;
                // Cancels the job whether or not a Throwable is given.
                jobHandle.cancelJob();
                return unit;
            case 27:
                Map.Entry entry3 = (Map.Entry) obj;
                Method method = (Method) this.target;
                entry3.getClass();
                String str = (String) entry3.getKey();
                try {
                    // Calls the static method with the entry's value and writes the key followed
                    // by a yes word only when the call returns Boolean.TRUE, otherwise a no word;
                    // exceptions from the call are rethrown unchanged.
                    return str + "=" + (ObjectsUtil.areEqual(method.invoke(null, (String) entry3.getValue()), Boolean.TRUE) ? "да" : "нет");
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            case 28:
                String str2 = (String) obj;
                MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) this.target;
                Object capabilitiesResult;
                // A failure from the capabilities lookup is captured as a Failure, so the line is
                // still built without a resolution or formats.
                try {
                    capabilitiesResult = mediaCodecInfo.getCapabilitiesForType(str2);
                } catch (Throwable th) {
                    capabilitiesResult = new Failure(th);
                }
                MediaCodecInfo.CodecCapabilities codecCapabilities = (MediaCodecInfo.CodecCapabilities) (capabilitiesResult instanceof Failure ? null : capabilitiesResult);
                MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities != null ? codecCapabilities.getVideoCapabilities() : null;
                String str3 = "";
                if (videoCapabilities != null) {
                    Comparable upper = videoCapabilities.getSupportedWidths().getUpper();
                    Comparable upper2 = videoCapabilities.getSupportedHeights().getUpper();
                    // The suffix is the largest supported width and height, joined with "x".
                    str3 = " до " + upper + "x" + upper2;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(str2);
                sb.append(str3);
                MediaCodecInfo.CodecProfileLevel[] codecProfileLevelArr = codecCapabilities != null ? codecCapabilities.profileLevels : null;
                if (codecProfileLevelArr == null) {
                    codecProfileLevelArr = new MediaCodecInfo.CodecProfileLevel[0];
                }
                ArrayList arrayList = new ArrayList();
                for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : codecProfileLevelArr) {
                    // Looks up each profile, keyed by MIME type and profile number, in
                    // HDR_FORMATS; profiles with no entry are skipped.
                    String str4 = (String) CrashReporter.HDR_FORMATS.get(new DownloadSnapshot(str2, Integer.valueOf(codecProfileLevel.profile)));
                    if (str4 != null) {
                        arrayList.add(str4);
                    }
                }
                // Duplicates are removed through a set, then the names are sorted.
                List formats = CollectionsJVM.sorted(CollectionsJVM.toSet(arrayList));
                // The formats are separated by spaces and get one leading space only when the list
                // is not empty, so a line with no formats has no trailing space.
                sb.append(CollectionsJVM.joinToString(formats, " ", !formats.isEmpty() ? " " : "", null, null, 60));
                return sb.toString();
            default:
                Integer num2 = (Integer) obj;
                AudioAttributes audioAttributes = (AudioAttributes) this.target;
                // Builds the format with the given encoding, a 48000 Hz sample rate and a fixed
                // channel mask.
                AudioFormat build = new AudioFormat.Builder().setEncoding(num2.intValue()).setSampleRate(48000).setChannelMask(252).build();
                Object supported;
                try {
                    supported = AudioTrack.isDirectPlaybackSupported(build, audioAttributes);
                } catch (Throwable th) {
                    supported = new Failure(th);
                }
                // A thrown lookup counts as not supported.
                if (supported instanceof Failure) {
                    supported = Boolean.FALSE;
                }
                boolean booleanValue = ((Boolean) supported).booleanValue();
                // The result is the encoding's description, "=", then a yes or no word.
                return Strings.concat(CrashReporter.describeEncoding(num2.intValue()), "=", booleanValue ? "да" : "нет");
        }
    }

    /**
     * Used when no CrashReporter is passed; stores the same two values.
     */
    public MultiplexFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
