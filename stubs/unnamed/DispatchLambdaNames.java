// Stand-ins for the renamed library names that DispatchLambda's library kinds use (types and called
// members only): Compose runtime, foundation and semantics, kotlinx-serialization descriptors, ktor
// content negotiation, kotlinx-coroutines channels. Nothing in the tree makes those kinds, so the
// members that would do library work throw.
package unnamed;

import android.view.MotionEvent;
import io.ktor.http.ContentType;
import io.ktor.http.ContentTypeMatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

final class DispatchLambdaNames {
    private DispatchLambdaNames() {
    }

    static RuntimeException notInTree(String name) {
        return new UnsupportedOperationException(name + ": the tree does not hold its body");
    }
}

// Kind 2: a queued entry and the node it targets.
final class TargetEntry {
    public Object target;
}

// Kind 3: ktor's ContentNegotiationConfig (its registrations), ContentType.Application.Json and the
// JSON content-type matcher.
final class ModuleBuilder {
    public final List<Registration> registrations = new ArrayList<>();
}

final class SerialIds {
    public static int base;
}

final class SetModifierOwner {
    public final ContentType contentType;

    SetModifierOwner(ContentType contentType) {
        this.contentType = contentType;
    }
}

final class ModifierOwners {
    public static final SetModifierOwner DEFAULT = new SetModifierOwner(ContentType.Application.INSTANCE.getJson());
}

final class Spanned implements ContentTypeMatcher {
    public final SetModifierOwner owner;

    Spanned(SetModifierOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean contains(ContentType contentType) {
        return contentType.match(owner.contentType);
    }
}

// Kind 4: an event sink.
interface EventSink {
    boolean emit(Event event);

    /** TorrentSessionTask kind 1: a suspend send with no argument. */
    Object send(ze0 continuation);
}

// Kinds 5 and 16: kotlinx-serialization's ClassSerialDescriptorBuilder (its element list and
// annotations as elements), a list holder, PolymorphicSerializer, the String serializer and the
// CONTEXTUAL kind.
final class ClassBuilder {
    public List elements;

    static void element(ClassBuilder builder, String name, Object descriptor) {
        throw DispatchLambdaNames.notInTree("ClassSerialDescriptorBuilder.element");
    }
}

final class ListHolder {
    public Object elements;
}

final class PolymorphicSerializer {
    public Class<?> kClass;
}

final class StringSerializers {
    public static final kotlinx.serialization.internal.StringSerializer INSTANCE = kotlinx.serialization.internal.StringSerializer.INSTANCE;
}

final class SerialKinds {
    public static final kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL CONTEXTUAL = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL.INSTANCE;
}

// Kind 6: a stepped slider and its track.
final class SliderState {
    public SliderTrack track;
}

abstract class SliderTrack {
    public IntState indexState;

    abstract int size();

    abstract int currentIndex();

    abstract int coerceIndex(int index);
}

interface IntState {
    void setIntValue(int value);
}

// Kind 7: the person screen's route values.
final class DelayParams {
    public long delayMs;
    public boolean repeat;
}

// Kind 15: a view's touch handler and its gesture detector.
interface TouchHandler {
    Object getDetector();
}

interface TouchDetector {
    boolean onTouchEvent(MotionEvent event);
}

// Kind 18: a broadcast channel's close on cancellation.
final class BroadcastChannelImpl {
    public Object closeCause;
    public ChannelEnd channel;
}

interface ChannelEnd {
    boolean close();
}

final class CancelledState {
    public final CancellationException cause;

    CancelledState(CancellationException cause) {
        this.cause = cause;
    }
}

// Kind 20: the Recomposer's effect-job completion.
final class SurfaceSource {
    public final Object lock = new Object();
    public JobImpl job;
    public StateFlowImpl stateFlow;
    public Object effectJob;
    public Throwable failure;
}

interface JobImpl {
    void cancel(CancellationException cause);

    Object invokeOnCompletion(ActionHandler handler);
}

enum RecomposerState {
    ShutDown, ShuttingDown
}

final class CompletionLambda implements ActionHandler {
    CompletionLambda(SurfaceSource source, Throwable cause, byte kind) {
    }

    @Override
    public Object invoke(Object value) {
        throw DispatchLambdaNames.notInTree("Recomposer's effect-job completion");
    }
}

// Kinds 21 and 25: a modifier's dispose handler, a tracked set.
interface DisposeHandler {
    void handle(Modifier modifier);
}

interface TrackedSet {
    boolean remove(Object value);
}

// Kind 26: a scroll state's scrollable delta (value, residual, maximum).
final class ScrollAnimator {
    public FloatAnimation value;
    public float residual;
    public ScrollBounds bounds;
}

interface FloatAnimation {
    int getValue();

    void setValue(int value);
}

interface ScrollBounds {
    int getMax();
}

// Kind 28: a tap that schedules an update of the current item.
abstract class TapUpdater {
    public Object state;

    abstract void scheduleUpdate(LazyStateItem current, long timestamp, boolean immediate, UpdateModes mode);
}

abstract class LazyState {
    public EditorHandle editor;

    abstract boolean isValid();

    abstract LazyStateItem getCurrent();
}

final class LazyStateItem {
    public LazyStateEntry item;
}

final class LazyStateEntry {
    public String id;
}

interface EditorHandle {
    Object getValue();
}

enum UpdateModes {
    TAP
}

// The default kind: a layout modifier's semantics attribute.
final class LayoutModifier {
    public Object attribute;
}
