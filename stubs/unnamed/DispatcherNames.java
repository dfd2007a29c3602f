// Stand-ins for the renamed library names that ActionDispatcher2's kinds use (types and called
// members only): kotlin text helpers, compose's LocalContext lookup, media3-ui's SubtitleView and
// CaptionStyleCompat, compose runtime and animation internals (kinds 9, 10, 12, 14, 16, 17),
// compose fonts (21, 22), kotlinx-serialization's class descriptor builder (24), and two option
// holders (27, 28). The only kind any file creates is 7 (PlayerScreenContent's, an empty body), so
// the members that would do compose's work throw; the text, subtitle-view and descriptor ones hand
// on to their libraries.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

final class DispatcherNames {
    private DispatcherNames() {
    }
}

/** kotlin.text's isBlank. */
final class TextChecks {
    static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}

/** compose's CompositionLocal reader (currentValueOf's receiver, kind 5). */
interface ContextHolder {
}

/** media3-ui's SubtitleView (a final class, so held in a frame), styled with the renamed CaptionStyle (kind 6). */
final class CaptionView extends android.widget.FrameLayout {
    final SubtitleView view;

    CaptionView(Context context) {
        super(context);
        view = new SubtitleView(context);
        addView(view);
    }

    void setApplyEmbeddedStyles(boolean apply) {
        view.setApplyEmbeddedStyles(apply);
    }

    void setApplyEmbeddedFontSizes(boolean apply) {
        view.setApplyEmbeddedFontSizes(apply);
    }

    void setStyle(CaptionStyle style) {
        view.setStyle(style.compat);
    }

    void setBottomPaddingFraction(float fraction) {
        view.setBottomPaddingFraction(fraction);
    }
}

/** media3-ui's CaptionStyleCompat: foreground, background, window, edge type, edge colour, typeface. */
final class CaptionStyle {
    final CaptionStyleCompat compat;

    CaptionStyle(int foreground, int background, int window, int edgeType, int edgeColor, Typeface typeface) {
        this.compat = new CaptionStyleCompat(foreground, background, window, edgeType, edgeColor, typeface);
    }
}

/** The compose node session that kinds 9 and 10 update. */
abstract class PlayerSession {
    PlayerSessionState state;
    SessionSource source;
    ResourceKey key;

    abstract boolean isActive();
}

abstract class PlayerSessionState {
    boolean closed;
    Object pendingSource;
    Object pendingTarget;
    ActionHandler current;
    ResourceMap resources;
    Tracker tracker;

    abstract void flush();

    abstract void scheduleUpdate(PlayerSession session, long deadline, long delay);

    abstract void detach(SessionResource resource);
}

interface SessionSource {
    ActionHandler getHandler();

    Object getCurrent();
}

interface ResourceKey {
}

interface ResourceMap {
    Object get(ResourceKey key);
}

interface Tracker {
    void untrack(ResourceKey key);
}

interface SessionResource {
    void release();
}

/** A measure scope with its source's size (kind 12). */
abstract class Measurer {
    MeasureSource source;

    abstract Object apply(ScaleOperation operation);
}

interface MeasureSource {
    long getSize();
}

final class Dimens {
    /** The settings panel's arrangements (SpaceBetween header, Top column). */
    static final HorizontalArrangement headerArrangement = new HorizontalArrangement();
    static final HorizontalArrangement columnArrangement = new HorizontalArrangement();

    static float toFloat(long size) {
        throw MultiplexNames.notInTree("Dimens.toFloat");
    }
}

final class FloatScale {
    final float value;

    FloatScale(float value) {
        this.value = value;
    }
}

final class ScaleOperation {
    final FloatScale scale;
    final byte kind;

    ScaleOperation(FloatScale scale, byte kind) {
        this.scale = scale;
        this.kind = kind;
    }
}

/** A drawn shape's animation (kind 14): its target, shape, animation session and clock. */
abstract class AnimationTarget {
    Pie pie;

    abstract void render();
}

abstract class Pie {
    Director session;

    abstract long getSize();

    abstract long getDuration();
}

abstract class Director {
    Object clock;

    abstract long getPosition();

    abstract DirectorGuard guard();
}

interface DirectorGuard {
    void enter();
}

interface AnimationClock {
    void setSpeed(float aspect, float speed, long duration);
}

final class KeyframeState {
    final Float fraction;
    final ColorValue value;

    KeyframeState(Float fraction, ColorValue value) {
        this.fraction = fraction;
        this.value = value;
    }
}

final class ColorValue {
    static final long FIRST = 0L;
    static final long SECOND = 1L;
    final long value;

    ColorValue(long value) {
        this.value = value;
    }
}

final class Animator {
    static void animate(AnimationTarget target, Object animation, long delay, long start, float from, Object end, int a, int mask) {
        throw MultiplexNames.notInTree("Animator.animate");
    }
}

final class AnimationUtils {
    static Object create(KeyframeState[] keyframes, long duration, float radius) {
        throw MultiplexNames.notInTree("AnimationUtils.create");
    }
}

final class SessionLocks {
    static void restore(Director director, long position) {
        throw MultiplexNames.notInTree("SessionLocks.restore");
    }
}

/** Semantics set-up (kinds 16, 17). */
final class ScopeHelpers {
    static void configure(Scope scope) {
        throw MultiplexNames.notInTree("ScopeHelpers.configure");
    }
}

final class ScopeKeys {
    static final Key MARKER = new Key() {
    };
}

/** kotlin's OpenEndRange (a until b, kind 18). */
final class OpenRange {
    Object start;
    Object end;
}

/** What kind 20 wraps a source in. */
final class SourceWrapper {
    final Source source;

    SourceWrapper(Source source) {
        this.source = source;
    }
}

/** compose's font family and text style builders (kinds 21, 22). */
final class FontFactory {
    static MotionTheme primary(Object font, int mask) {
        throw MultiplexNames.notInTree("FontFactory.primary");
    }

    static ColorScheme secondary(Object font, int mask) {
        throw MultiplexNames.notInTree("FontFactory.secondary");
    }

    static Object resolveFont(int weight, int style, Object family) {
        throw MultiplexNames.notInTree("FontFactory.resolveFont");
    }
}

/** kotlinx-serialization's ClassSerialDescriptorBuilder (kind 24): element adds a field. */
final class SchemaBuilder {
    final ClassSerialDescriptorBuilder builder;

    SchemaBuilder(ClassSerialDescriptorBuilder builder) {
        this.builder = builder;
    }

    static void addField(SchemaBuilder builder, String name, SerialDescriptor descriptor) {
        builder.builder.element(name, descriptor, kotlin.collections.CollectionsKt.emptyList(), false);
    }
}

final class Types {
    static final SerialDescriptor STRING = kotlinx.serialization.builtins.BuiltinSerializersKt
            .serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor();
}

final class Descriptors {
    static SerialDescriptor createClass(String name, SerialDescriptor[] typeParameters) {
        return SerialDescriptorsKt.buildClassSerialDescriptor(name, typeParameters, b -> kotlin.Unit.INSTANCE);
    }
}

/** A player's start options (kind 27). */
final class PlaybackOptions {
    boolean enabled;
    boolean paused;
    boolean muted;
}

/** A load control's buffer durations (kind 28). */
interface BufferSettings {
    void setMinBuffer(long ms);

    void setMaxBuffer(long ms);
}

/** The holder of a lazily made callback (the default kind cancels it). */
final class CallbackHolder {
    CancellableCallback callback;
}

interface CancellableCallback {
    void cancel();
}
