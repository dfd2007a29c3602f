/*
 * One callback class serves many unrelated single-argument actions. The constructor stores a
 * captured object and a tag, and invoke switches on the tag to cast both the captured object and
 * the argument to the types that branch expects. Each branch updates the captured object, builds a
 * new object from it, or returns a computed value; most return Unit. A tag paired with the wrong
 * captured type fails with ClassCastException at the branch's first cast.
 */
package unnamed;

import android.view.MotionEvent;

import app.videolist.phone.PhoneApplication;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DispatchLambda implements ActionHandler {
    /**
     * Tags 0 to 28 have their own branch; any other value reaches the default branch, which treats
     * captured as a LayoutModifier.
     */
    public final byte $tag;

    public final Object captured;

    public DispatchLambda(Object obj, byte t) {
        this.$tag = t;
        this.captured = obj;
    }

    @Override // unnamed.ActionHandler
    public final Object invoke(Object obj) {
        // f is the zero fallback for the step count in tag 6; z2 starts true and serves as the
        // default result for tags 2, 23, 26 and 28.
        float f = 0.0f;
        boolean z2 = true;
        Object obj5 = this.captured;
        switch (this.$tag) {
            case 0:
                ((OperationLock) obj5).unlock(null);
                return Unit.INSTANCE;
            case 1:
                ((ScrollState2) obj5).state.setValue((ScrollPosition) obj);
                return Unit.INSTANCE;
            case 2:
                // Reference comparison: the result is true only when the entry's target is the
                // very same Marker instance.
                if (((TargetEntry) obj).target != (Marker) obj5) {
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            case 3:
                JsonFormat format = (JsonFormat) obj5;
                ModuleBuilder install = (ModuleBuilder) obj;
                install.getClass();
                int base = SerialIds.base;
                SetModifierOwner owner = ModifierOwners.DEFAULT;
                owner.getClass();
                // Each call adds a new Registration wrapping a serializer for the captured format,
                // so installing twice adds two entries.
                JsonSerializer jsonSerializer = new JsonSerializer(format);
                Spanned spanned = new Spanned(owner);
                Registration registration = new Registration(jsonSerializer, owner, spanned);
                install.registrations.add(registration);
                return Unit.INSTANCE;
            case 4:
                ((EventSink) obj5).emit((Event) obj);
                // Always reports the event as handled after emitting it.
                return Boolean.TRUE;
            case 5:
                ClassBuilder receiver = (ClassBuilder) obj;
                receiver.getClass();
                List list = (List) ((ListHolder) obj5).elements;
                list.getClass();
                receiver.elements = list;
                return Unit.INSTANCE;
            case 6:
                SliderState sliderState = (SliderState) obj5;
                float fFloatValue = ((Float) obj).floatValue();
                SliderTrack track = sliderState.track;
                // Converts the drag distance into whole index steps by dividing by the track size,
                // so size 40 and delta 90 give a quotient of 2.25. A size of 0 yields 0 steps
                // instead of dividing by zero.
                int steps = ListFactory.roundToInt(track.size() != 0 ? fFloatValue / track.size() : f);
                // The target is the current index plus the steps, passed through coerceIndex
                // before it is stored; index 5 plus 2 steps asks for 7.
                int targetIndex = track.coerceIndex(track.currentIndex() + steps);
                track.indexState.setIntValue(targetIndex);
                return Unit.INSTANCE;
            case 7:
                DelayParams delayParams = (DelayParams) obj5;
                ContentHolder clean = (ContentHolder) obj;
                clean.getClass();
                // A new DelayedResult is built on each call, with a provider fetched from the
                // component at that moment.
                return new DelayedResult(delayParams.delayMs, delayParams.repeat, (DelayProvider) clean.state.component.delayProvider.get());
            case 8:
                PhoneApplication application = (PhoneApplication) obj5;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int flags = PhoneApplication.DEFAULT_FLAGS;
                CrashReporter diagnostics = application.diagnostics;
                // Reading diagnostics before it is assigned reports an uninitialized property, and
                // throw null keeps the branch from going on.
                if (diagnostics == null) {
                    ObjectsUtil.throwUninitializedProperty("diagnostics");
                    throw null;
                }
                try {
                    diagnostics.session.setEnabled(booleanValue);
                } catch (Throwable ignored) {
                    // Failures while toggling the reporter are ignored.
                }
                return Unit.INSTANCE;
            case 9:
                PhoneAuthViewModel phoneAuthViewModel = (PhoneAuthViewModel) obj5;
                ResumeOwner onActive = (ResumeOwner) obj;
                onActive.getClass();
                kotlinx.coroutines.Job connectionSource = phoneAuthViewModel.requestJob;
                // Polling restarts only when no request job is active and the state is not yet
                // AuthCompleted. Resuming a finished or in-flight login does nothing.
                if ((connectionSource == null || !connectionSource.isActive()) && !(phoneAuthViewModel.getState().getValue() instanceof AuthCompleted)) {
                    AuthSession authSession = phoneAuthViewModel.session;
                    // A missing session, or one whose expiresAt is at or before the current time,
                    // restarts from scratch; otherwise the still-valid session is handed back in.
                    if (authSession == null || System.currentTimeMillis() >= authSession.expiresAt) {
                        PhoneAuthViewModel.restartPolling$default(phoneAuthViewModel, null, false, 5);
                    } else {
                        PhoneAuthViewModel.restartPolling$default(phoneAuthViewModel, authSession, false, 6);
                    }
                }
                return new PhoneAuthLambda(onActive, phoneAuthViewModel, (byte) 1);
            case 10:
                // Throws if the index is outside the request's item list.
                return Boolean.valueOf(((PlaybackRequest) obj5).getItems().get(((Integer) obj).intValue()) instanceof OnlineState);
            case 11:
                PlaybackConfig config = (PlaybackConfig) obj5;
                ContentHolder route = (ContentHolder) obj;
                route.getClass();
                LibraryComponent libraryComponent = route.state.component;
                // Each call builds a separate VideoPlayer, taking every dependency from the
                // route's component providers.
                return new VideoPlayer(config, libraryComponent.module.appContext,
                        (PlaybackState) libraryComponent.playbackStateProvider.get(),
                        (CacheProvider) libraryComponent.cacheProviderProvider.get(),
                        (ScreenFetcher) libraryComponent.screenFetcherProvider.get(),
                        (SettingsRepository) libraryComponent.settingsRepositoryProvider.get(),
                        (SessionManager2) libraryComponent.screenLoaderProvider.get(),
                        (TorrentEngine) libraryComponent.torrentSessionHolderProvider.get(),
                        (DownloadManager) libraryComponent.repositoryProvider.get(),
                        (androidx.media3.datasource.cache.Cache) libraryComponent.analyticsSinkProvider.get());
            case 12:
                SourcesViewModel sourcesViewModel = (SourcesViewModel) obj5;
                ResumeOwner requirements = (ResumeOwner) obj;
                requirements.getClass();
                // dirty is cleared before open runs, so one dirty mark causes at most one reopen.
                if (sourcesViewModel.dirty) {
                    sourcesViewModel.dirty = false;
                    sourcesViewModel.open(false);
                }
                return new SourcesLambda(sourcesViewModel, (byte) 12);
            case 13:
                VideoPlayer videoPlayer = (VideoPlayer) obj5;
                TorrentState torrentState = (TorrentState) obj;
                kotlinx.coroutines.flow.MutableStateFlow stateFlowImpl = videoPlayer.uiState;
                Object value;
                // Compare-and-set loop: if another writer changed uiState between the read and the
                // write, the copy is rebuilt from the newer value. Only torrentState is replaced,
                // and concurrent changes to other fields are kept.
                do {
                    value = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value, PlayerUiState.copy$default((PlayerUiState) value, null, null, null, 0, false, null, null, null, null, null, null, 0L, null, false, false, false, false, false, torrentState, null, 0, 0, false, null, null, 33292287)));
                return Unit.INSTANCE;
            case 14:
                SerialDescriptor descriptor = (SerialDescriptor) obj5;
                int elementIndex = ((Integer) obj).intValue();
                // Formats one element as name, colon, serial name; an element named id whose
                // descriptor is named kotlin.Int gives "id: kotlin.Int".
                return descriptor.getElementName(elementIndex) + ": " + descriptor.getElementDescriptor(elementIndex).getSerialName();
            case 15:
                ((TouchDetector) ((TouchHandler) obj5).getDetector()).onTouchEvent((MotionEvent) obj);
                return Unit.INSTANCE;
            case 16:
                ClassBuilder clean2 = (ClassBuilder) obj;
                clean2.getClass();
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) obj5;
                // The descriptor gets two elements: type, a string, and value, a contextual
                // descriptor whose name embeds the base class name.
                ClassBuilder.element(clean2, "type", StringSerializers.INSTANCE);
                ClassBuilder.element(clean2, "value", PathsKt.createDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.kClass.getName() + '>', SerialKinds.CONTEXTUAL, new SerialDescriptor[0]));
                clean2.elements = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                Scope graphicsLayer = (Scope) obj;
                SpacingArrangement spacingArrangement = (SpacingArrangement) obj5;
                // Animation is applied only for a positive b(); zero or a negative value leaves
                // the layer unchanged.
                if (spacingArrangement.b() > 0.0f) {
                    Attributes.animate(graphicsLayer, new Animation(spacingArrangement.b(), new Range(0.0f, 1.0f), 0));
                }
                return Unit.INSTANCE;
            case 18:
                BroadcastChannelImpl channelImpl = (BroadcastChannelImpl) obj5;
                Throwable th = (Throwable) obj;
                // A null cause means normal completion and leaves the channel alone.
                if (th != null) {
                    CancellationException cancellation = null;
                    if (th instanceof CancellationException) {
                        cancellation = (CancellationException) th;
                    }
                    // A failure that is not a cancellation is wrapped in one that keeps it as the
                    // cause. The message is the failure's own, or a fixed text when it has none.
                    if (cancellation == null) {
                        String message = th.getMessage();
                        if (message == null) {
                            message = "Channel was cancelled";
                        }
                        cancellation = Delay.createCancellation(message, th);
                    }
                    // Only the first cause is recorded, and only then is the channel closed; later
                    // calls keep the earlier cause.
                    if (channelImpl.closeCause == null) {
                        channelImpl.closeCause = new CancelledState(cancellation);
                        channelImpl.channel.close();
                    }
                }
                return Unit.INSTANCE;
            case 19:
                ((java.util.function.Consumer) obj5).accept(obj);
                return Unit.INSTANCE;
            case 20:
                SurfaceSource surfaceSource = (SurfaceSource) obj5;
                Throwable th2 = (Throwable) obj;
                CancellationException cancellationExceptionCreateCancellation = Delay.createCancellation("Recomposer effect job completed", th2);
                Object obj7 = surfaceSource.lock;
                // Holding the lock makes the job check and the state change one step for other
                // code that locks surfaceSource.lock.
                synchronized (obj7) {
                    JobImpl jobImpl = surfaceSource.job;
                    // With a live job, the state moves to ShuttingDown and the final transition is
                    // left to the completion callback. With none, the failure is recorded and the
                    // state goes straight to ShutDown.
                    if (jobImpl != null) {
                        StateFlowImpl stateFlowImpl2 = surfaceSource.stateFlow;
                        RecomposerState recomposerState = RecomposerState.ShuttingDown;
                        stateFlowImpl2.getClass();
                        stateFlowImpl2.updateState(null, recomposerState);
                        jobImpl.cancel(cancellationExceptionCreateCancellation);
                        surfaceSource.effectJob = null;
                        jobImpl.invokeOnCompletion(new CompletionLambda(surfaceSource, th2, (byte) 21));
                    } else {
                        surfaceSource.failure = cancellationExceptionCreateCancellation;
                        StateFlowImpl stateFlowImpl3 = surfaceSource.stateFlow;
                        RecomposerState recomposerState2 = RecomposerState.ShutDown;
                        stateFlowImpl3.getClass();
                        stateFlowImpl3.updateState(null, recomposerState2);
                    }
                }
                return Unit.INSTANCE;
            case 21:
                ((DisposeHandler) obj5).handle((Modifier) obj);
                return Unit.INSTANCE;
            case 22:
                ((DatabaseHolder) obj5).wrapper = (DatabaseWrapper) obj;
                return Unit.INSTANCE;
            case 23:
                ResourceRegistry resourceRegistry = ((SaveableHolder) obj5).registry;
                // With no registry, every value counts as contained, through z2's default of true.
                return Boolean.valueOf(resourceRegistry != null ? resourceRegistry.contains(obj) : z2);
            case 24:
                ((ComposableSlot) obj5).dispose(obj);
                return Unit.INSTANCE;
            case 25:
                ((TrackedSet) obj5).remove(obj);
                return Unit.INSTANCE;
            case 26:
                ScrollAnimator scrollAnimator = (ScrollAnimator) obj5;
                float delta = ((Float) obj).floatValue();
                FloatAnimation animation = scrollAnimator.value;
                // The fraction left over from earlier calls is added back, so small deltas
                // accumulate instead of being lost to rounding.
                float f2 = animation.getValue() + delta + scrollAnimator.residual;
                // Position stays between 0 and the bounds' maximum. Only the whole-pixel part is
                // applied, and the remainder is kept in residual.
                float fClamp = RangeUtils.clampFloat(f2, 0.0f, scrollAnimator.bounds.getMax());
                z2 = f2 == fClamp;
                float value2 = fClamp - animation.getValue();
                int iRound = Math.round(value2);
                animation.setValue(animation.getValue() + iRound);
                scrollAnimator.residual = value2 - iRound;
                // With value 10, residual 0.2, delta 3.7 and max 100, the sum is 13.9 with no
                // clamp, so value becomes 14, residual -0.1 and 3.7 is returned. With max 12 it
                // clamps to 12, leaving value 12 and residual 0, and returns 2.0, the amount
                // actually consumed.
                return z2 ? Float.valueOf(delta) : Float.valueOf(value2);
            case 27:
                ScrollDelegate scrollDelegate = (ScrollDelegate) obj5;
                long j = ((Offset) obj).packedValue;
                return new Offset(scrollDelegate.dispatchScroll(scrollDelegate.nestedScrollState, j, scrollDelegate.phase));
            case 28:
                TapUpdater asyncAdapterFactory = (TapUpdater) obj5;
                PointerChange animationValue = (PointerChange) obj;
                long j2 = animationValue.timestamp;
                LazyState lazyState = (LazyState) asyncAdapterFactory.state;
                EditorHandle editor;
                // A tap schedules an update only when the state is valid, the current item has a
                // non-empty id, and an editor exists with a non-null value.
                if (lazyState.isValid() && lazyState.getCurrent().item.id.length() != 0 && (editor = lazyState.editor) != null && editor.getValue() != null) {
                    asyncAdapterFactory.scheduleUpdate(lazyState.getCurrent(), j2, false, UpdateModes.TAP);
                } else {
                    z2 = false;
                }
                // The event is consumed only when an update was scheduled.
                if (z2) {
                    animationValue.consume();
                }
                return Unit.INSTANCE;
            default:
                Attributes.applyAttribute((Scope) obj, ((LayoutModifier) obj5).attribute);
                return Unit.INSTANCE;
        }
    }

    /**
     * The second argument is not stored; only captured and the tag are kept.
     */
    public DispatchLambda(Object obj, Object ignored, byte t) {
        this.$tag = t;
        this.captured = obj;
    }
}
