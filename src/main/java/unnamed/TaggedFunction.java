/*
 * Packs many unrelated one-argument callbacks into a single class. The tag fixed at construction
 * selects a branch of invoke, captured holds the object that branch needs, and the invoke argument
 * supplies the rest. The branches cover graphics-layer property updates, snapshot read recording,
 * watched-object bookkeeping, offset clamping, building view models from a component, adding a
 * torrent, building a serial descriptor, releasing resources, and filtering HLS playlist lines by
 * audio group. Both fields are final, so an instance always takes the same branch, and callers
 * must pass the argument type that branch casts to.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.frostwire.jlibtorrent.AddTorrentParams;
import com.frostwire.jlibtorrent.SessionManager;
import com.frostwire.jlibtorrent.TorrentFlags;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.swig.error_code;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

public final class TaggedFunction implements UnaryFunction {
   public final byte tag;
   public final Object captured;

   @Override
   public Object invoke(final Object owner) {
      boolean matches = false;
      // result stays null in branches 10 and 13 when their checks fail, so those branches return
      // null instead of a value.
      Object result = null;
      switch (this.tag) {
         case 0: {
            ValueState source = (ValueState) captured;
            ((List) owner).add((Float) source.getValue());
            // Branch 0 appends the captured state's float to the list it receives and always
            // returns true.
            return true;
         }
         case 1: {
            LazyValue value = (LazyValue) captured;
            return value.getValue();
         }
         case 2:
            return captured;
         case 3: {
            ShadowLayerSpec spec = (ShadowLayerSpec) captured;
            LayerScope scope = (LayerScope) owner;
            // Elevation is three density units, so a density of 2.0 gives 6.0.
            scope.setShadowElevation(scope.density.getDensity() * 3.0F);
            scope.setShape(spec.shape);
            scope.setClip(spec.clip);
            scope.setAmbientShadowColor(spec.ambientShadowColor);
            scope.setSpotShadowColor(spec.spotShadowColor);
            return Unit.INSTANCE;
         }
         case 4: {
            LayerModifierNode node = (LayerModifierNode) captured;
            LayerScope scope = (LayerScope) owner;
            scope.setScaleX(node.scaleX);
            scope.setScaleY(node.scaleY);
            scope.setAlpha(node.alpha);
            scope.setTranslationX(node.translationX);
            scope.setTranslationY(node.translationY);
            scope.setShadowElevation(node.shadowElevation);
            // Rotation, camera distance, compositing strategy, blend mode and color filter are
            // written straight into the scope, and each sets its changedFlags bit only when the
            // value actually differs; the other properties go through setters.
            float rotationX = node.rotationX;
            if (scope.rotationX != rotationX) {
               scope.changedFlags |= 0x100;
               scope.rotationX = rotationX;
            }
            float rotationY = node.rotationY;
            if (scope.rotationY != rotationY) {
               scope.changedFlags |= 0x200;
               scope.rotationY = rotationY;
            }
            float rotationZ = node.rotationZ;
            if (scope.rotationZ != rotationZ) {
               scope.changedFlags |= 0x400;
               scope.rotationZ = rotationZ;
            }
            float cameraDistance = node.cameraDistance;
            if (scope.cameraDistance != cameraDistance) {
               scope.changedFlags |= 0x800;
               scope.cameraDistance = cameraDistance;
            }
            scope.setTransformOrigin(node.transformOrigin);
            scope.setShape(node.shape);
            scope.setClip(node.clip);
            scope.setAmbientShadowColor(node.ambientShadowColor);
            scope.setSpotShadowColor(node.spotShadowColor);
            scope.setRenderEffect(node.renderEffect);
            int compositingStrategy = node.compositingStrategy;
            if (scope.compositingStrategy != compositingStrategy) {
               scope.changedFlags |= 0x80000;
               scope.compositingStrategy = compositingStrategy;
            }
            LayerBlendMode blendMode = node.blendMode;
            if (!Equality.areEqual(scope.blendMode, blendMode)) {
               scope.changedFlags |= 0x40000;
               scope.blendMode = blendMode;
            }
            LayerColorFilter colorFilter = node.colorFilter;
            if (!Equality.areEqual(scope.colorFilter, colorFilter)) {
               scope.changedFlags |= 0x100000;
               scope.colorFilter = colorFilter;
            }
            return Unit.INSTANCE;
         }
         case 5: {
            SingleSubscriptionFlowManager manager = (SingleSubscriptionFlowManager) captured;
            Subscription subscription = manager.subscription;
            Objects.requireNonNull(subscription);
            if (!Equality.areEqual(manager.subscription, subscription)) {
               StateChecks.reportIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
            }
            // The manager holds no watched object, one object in workingSoleWatchedObject, or
            // several in workingWatchSet, and the code expects the two slots never to be set at
            // the same time.
            WatchSet watchSet = manager.workingWatchSet;
            Object soleWatched = manager.workingSoleWatchedObject;
            if (watchSet == null) {
               if (soleWatched == null) {
                  // The first watched object is kept on its own, with no set allocated.
                  manager.workingSoleWatchedObject = owner;
               } else {
                  // A second watched object turns the single slot into a set.
                  WatchSet emptySet = WatchSets.EMPTY;
                  WatchSet created = new WatchSet();
                  created.add(soleWatched);
                  created.add(owner);
                  manager.workingWatchSet = created;
                  manager.workingSoleWatchedObject = null;
               }
            } else {
               if (soleWatched != null) {
                  StateChecks.reportIllegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null");
               }
               // Once a set exists, each further object is added to it.
               watchSet.add(owner);
            }
            return Unit.INSTANCE;
         }
         case 6:
            // Returns the node's index of the track that belongs to the owner's location.
            return ((Node) captured).indexOf(TrackIndex.trackOf(((TrackRef) owner).location));
         case 7: {
            StateObserver observer = (StateObserver) captured;
            // Holding observer.lock keeps the current scope, token and read set together while the
            // read is recorded.
            synchronized (observer.lock) {
               ScopeMap scopeMap = observer.currentScopeMap;
               Object scope = scopeMap.currentScope;
               Objects.requireNonNull(scope);
               int token = scopeMap.currentToken;
               ReadSet reads = scopeMap.currentScopeReads;
               // The read set is created lazily, once per scope, and is stored both as the current
               // set and in scopeToValues, so later reads in that scope reuse it.
               if (reads == null) {
                  reads = new ReadSet();
                  scopeMap.currentScopeReads = reads;
                  scopeMap.scopeToValues.put(scope, reads);
               }
               scopeMap.recordRead(owner, token, scope, reads);
            }
            return Unit.INSTANCE;
         }
         case 8: {
            Drawable drawable = (Drawable) captured;
            DrawingScope scope = (DrawingScope) owner;
            // Bounds are truncated to ints, so a size of 100.7 by 50.2 gives bounds 0, 0, 100, 50.
            ComposeCanvas canvas = scope.getDrawContext().getCanvas();
            // The size packs width and height as float bits in the high and low halves.
            drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.getSize() >> 32)),
                  (int) Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)));
            drawable.draw(CanvasInterop.toNativeCanvas(canvas));
            return Unit.INSTANCE;
         }
         // Branch 9 reverses the usual roles: the argument is the function, and captured is what
         // gets passed to it.
         case 9:
            ((UnaryFunction) owner).invoke(captured);
            return Unit.INSTANCE;
         case 10: {
            TaggedFunction callback = (TaggedFunction) captured;
            TraversableNode node = (TraversableNode) owner;
            // Only a ContextMenuDataNode passes its menu data to the callback and yields TRUE; any
            // other node goes to NodeErrors.fail and then returns null.
            if (node instanceof ContextMenuDataNode) {
               callback.invoke(((ContextMenuDataNode) node).menuData);
               result = Boolean.TRUE;
            } else {
               NodeErrors.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
            }
            return result;
         }
         case 11: {
            OffsetLimits limits = (OffsetLimits) captured;
            float delta = (Float) owner;
            FloatState offset = limits.offset;
            float target = offset.getFloatValue() + delta;
            // Offset 8, max 10 and delta 5 give a target of 13, so delta becomes 2 and the offset
            // ends at 10; offset 3 and delta -5 give a delta of -3 and an offset of 0.
            FloatState max = limits.maxOffset;
            // Clamp the consumed delta so the offset stays within [0, max].
            if (target > max.getFloatValue()) {
               delta = max.getFloatValue() - offset.getFloatValue();
            } else if (target < 0.0F) {
               delta = -offset.getFloatValue();
            }
            offset.setFloatValue(offset.getFloatValue() + delta);
            // Returns the delta actually consumed, which can be smaller in size than the one
            // passed in.
            return delta;
         }
         case 12: {
            ScopedViewModel viewModel = (ScopedViewModel) captured;
            Objects.requireNonNull(viewModel);
            // Starts the tag-19 SuspendBlock in the view model's scope and hands back a new
            // EmptyDisposable.
            CoroutineBuilders.launch(LayoutIdUtil.viewModelScope(viewModel), null, null, new SuspendBlock(viewModel, null, (byte) 19), 3);
            return new EmptyDisposable();
         }
         case 13: {
            AddTorrentParams params = (AddTorrentParams) captured;
            SessionManager manager = (SessionManager) owner;
            // Auto-managed, paused and sequential-download flags are cleared before the add, and a
            // valid handle is then resumed explicitly.
            params.flags(params.flags().and_(TorrentFlags.AUTO_MANAGED.inv()).and_(TorrentFlags.PAUSED.inv())
                  .and_(TorrentFlags.SEQUENTIAL_DOWNLOAD.inv()));
            error_code error = new error_code();
            TorrentHandle handle = new TorrentHandle(manager.swig().add_torrent(params.swig(), error));
            // Success needs both a zero error code and a valid handle; otherwise the libtorrent
            // message is reported and null is returned.
            if (error.value() == 0 && handle.isValid()) {
               handle.resume();
               result = handle;
            } else {
               Diagnostics.reportFailure(StringHelpers.concat("libtorrent: ", error.message()));
            }
            return result;
         }
         case 14: {
            ScreenConfig repository = (ScreenConfig) captured;
            ContentHolder entryPoint = (ContentHolder) owner;
            // Branches 14, 18 and 20 each build a view model from the ContentHolder's component,
            // pulling dependencies from its providers at call time.
            LibraryComponent component = entryPoint.state.component;
            return new StreamSourceEpisodeViewModel(repository, component.module.appContext,
                  (DelayProvider) component.delayProvider.get());
         }
         case 15: {
            TripleValueSerializer serializer = (TripleValueSerializer) captured;
            ClassBuilder builder = (ClassBuilder) owner;
            // Declaring the elements in the order first, second, third gives them indices 0, 1 and
            // 2.
            ClassBuilder.element(builder, "first", serializer.firstSerializer.getDescriptor());
            ClassBuilder.element(builder, "second", serializer.secondSerializer.getDescriptor());
            ClassBuilder.element(builder, "third", serializer.thirdSerializer.getDescriptor());
            return Unit.INSTANCE;
         }
         case 16: {
            Releasable releasable = (Releasable) captured;
            // A null captured value is allowed and does nothing; otherwise it is treated as a
            // ReleasableResource.
            if (releasable != null) {
               ((ReleasableResource) releasable).release();
            }
            return Unit.INSTANCE;
         }
         case 17: {
            FloatState state = (FloatState) captured;
            float delta = (Float) owner;
            // Unlike branch 11, this adds the whole delta with no clamping and returns Unit, not
            // the amount consumed.
            state.setFloatValue(state.getFloatValue() + delta);
            return Unit.INSTANCE;
         }
         case 18: {
            PlaybackRequest request = (PlaybackRequest) captured;
            ContentHolder entryPoint = (ContentHolder) owner;
            LibraryComponent component = entryPoint.state.component;
            return new PlaybackViewModel(request, component.module.appContext,
                  (PlaybackState) component.playbackStateProvider.get(),
                  (SettingsRepository) component.settingsRepositoryProvider.get(),
                  (WatchRepository) component.watchRepositoryProvider.get(),
                  IoContext.dispatcher);
         }
         case 19:
            return new DisposeAction((ObservedController) captured, (byte) 16);
         case 20: {
            // The favourites and history screens' view model (its lists and removals, the removals
            // scheduling the library sync); it takes no request.
            ContentHolder entryPoint = (ContentHolder) owner;
            LibraryComponent component = entryPoint.state.component;
            return new LibraryModel((WatchRepository) component.watchRepositoryProvider.get());
         }
         case 21: {
            RefCountedStore store = ((EntryStoreHolder) captured).getStore();
            // The entry is marked released but removed only when its refCount is zero or less;
            // otherwise it stays in the store.
            RefCountedEntry entry = (RefCountedEntry) store.entries.get(owner);
            if (entry != null) {
               entry.released = true;
               if (entry.refCount <= 0) {
                  store.remove(owner);
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            Set set = (Set) captured;
            String line = (String) owner;
            // Only #EXT-X-STREAM-INF lines can match, and they match when their AUDIO attribute
            // value is in the captured set; every other line returns false.
            if (StringMatching.startsWith(line, "#EXT-X-STREAM-INF:", false)) {
               Iterable iterable = set;
               VixSrcResolver attributes = VixSrcResolver.INSTANCE;
               if (CollectionsKt.contains(iterable, attributes.attributeValue(line, "AUDIO"))) {
                  matches = true;
               }
            }
            return matches;
         }
      }
   }

   /**
    * Builds the tag-10 context-menu form around the given callback.
    */
   public TaggedFunction(final TaggedFunction callback, final ContextMenuSource source) {
      this.tag = 10;
      this.captured = callback;
   }

   /**
    * General form: the tag chooses the invoke branch, and captured must be the type that branch
    * casts to.
    */
   public TaggedFunction(final Object captured, final byte tag) {
      this.tag = tag;
      this.captured = captured;
   }
}
