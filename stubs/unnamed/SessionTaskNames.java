// Stand-ins for the library internals that TorrentSessionTask's library kinds name (types and called
// members; nothing in the tree makes those kinds, so their work is not run here): kind 0 Compose
// foundation's clickable node cancelling its presses (WatchList, ItemSet = its press map,
// ItemCancelCoroutine), 4 a listener registry (SubscriberRegistry, Subscriber), 5 (g22), 8 ktor's
// OkHttp engine building the OkHttpClient (HttpClientHolder, ConfigStore, OkHttpClientConfig,
// HttpConfigBuilder, OkHttpDispatcher, TimeoutConfig, TimeoutSpec, TimeoutDefaults, qn5.b
// checkDuration, c60.g0 addAll), 15 a drag's start (ScrubController, ScrubTarget, ScrubKey,
// ScrubCallback, PlayerCoroutine, MapUtils.get), 16 a handler list (ActionRegistry), 17 Compose
// foundation's text-field key input (TextInputHandler, KeyEventWrapper, DeadKeyState, StateValue,
// KeyMeta, KeyMatcher = MappedKeys, EditOp = KeyCommand, EditKeymap, EditLambda, EditState =
// TextPreparedSelection, StyledText = AnnotatedString, RangeCompare).
package unnamed;

import android.view.KeyEvent;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

final class NotInTree {
    static UnsupportedOperationException of(String what) {
        return new UnsupportedOperationException(what + ": not in the tree");
    }
}

/** Kind 0: the clickable node (AbstractClickableNode); session is its interaction source. */
abstract class WatchList {
    ItemSet items;
    Object session;
    RateStart pending;

    abstract void activate();

    abstract kotlinx.coroutines.CoroutineScope getScope();
}

/** The node's presses by key (a scatter map: keys and control bytes). */
abstract class ItemSet {
    Object[] keys;
    long[] control;

    abstract void clear();
}

/** emit(PressInteraction.Cancel(press)) on the node's interaction source. */
final class ItemCancelCoroutine implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    ItemCancelCoroutine(WatchList node, RateStart press, Object completion, byte kind) {
    }

    public Object invoke(Object scope, Object continuation) {
        throw NotInTree.of("ItemCancelCoroutine");
    }
}

/** Kind 4. */
abstract class SubscriberRegistry {
    ReentrantLock lock;
    Map listeners;
}

interface Subscriber {
}

/** Kind 5. */
interface g22 {
    void n(Throwable cause);
}

/** Kind 8: ktor's OkHttp engine and its client cache. */
abstract class HttpClientHolder {
    static kotlin.Lazy currentConfig;
    ConfigStore store;
}

abstract class ConfigStore {
    HttpConfigDelegate delegate;
}

interface HttpConfigDelegate {
    void update(HttpConfigBuilder builder);
}

/** OkHttpClient's fields, as kind 8 copies them into a builder. */
final class OkHttpClientConfig {
    Object a, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, z, A, B, C, D;
    List b, c;
    int w, x, y;

    OkHttpClientConfig(HttpConfigBuilder builder) {
        throw NotInTree.of("OkHttpClient(builder)");
    }
}

/** OkHttpClient.Builder's fields. */
final class HttpConfigBuilder {
    Object a, b, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, A, B, C, D;
    List c, d;
    int x, y, z;
}

/** OkHttp's Dispatcher. */
final class OkHttpDispatcher {
    OkHttpDispatcher(byte kind) {
    }
}

/** ktor's HttpTimeout config. */
final class TimeoutConfig {
    Number connectTimeoutMs;
    Number readTimeoutMs;
}

interface TimeoutSpec {
}

final class TimeoutDefaults {
    static TimeoutSpec DEFAULTS;
}

final class qn5 {
    /** OkHttp's checkDuration. */
    static int b(String name, long duration, TimeUnit unit) {
        long millis = unit.toMillis(duration);
        if (duration < 0 || millis > Integer.MAX_VALUE || (millis == 0 && duration > 0)) {
            throw new IllegalArgumentException(name + " out of range");
        }
        return (int) millis;
    }
}

final class c60 {
    static boolean g0(Collection target, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }
}

/** Kind 15: a drag start, handed to the target found through a composition local. */
abstract class ScrubController {
    abstract kotlinx.coroutines.CoroutineScope getScope();
}

interface ScrubTarget {
}

final class ScrubKey {
    static Object KEY;
}

final class ScrubCallback {
    ScrubCallback(ScrubController controller, long offset) {
    }
}

final class PlayerCoroutine implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    PlayerCoroutine(ScrubController controller, long offset, ScrubTarget target, ScrubCallback callback, Object completion, byte kind) {
    }

    public Object invoke(Object scope, Object continuation) {
        throw NotInTree.of("PlayerCoroutine");
    }
}

final class MapUtils {
    /** currentValueOf(local) on a node. */
    static Object get(Object node, Object local) {
        throw NotInTree.of("MapUtils.get");
    }
}

/** Kind 16. */
abstract class ActionRegistry {
    List handlers;
}

/** Kind 17: TextFieldKeyInput. */
abstract class TextInputHandler {
    StateValue pending;
    boolean editable;
    DeadKeyState deadKey;
    AnnotatedText text;
    Object selection;
    Snapshotting editor;
    ValueOutput output;
    ChangeFlag stateHolder;

    abstract void commit(List commands);
}

interface ValueOutput {
    void emit(Object value);
}

interface Snapshotting {
    Object snapshot();
}

final class ChangeFlag {
    boolean changed;
}

/** Compose's KeyEvent (the platform event it wraps). */
final class KeyEventWrapper {
    KeyEvent event;
}

final class DeadKeyState {
    Integer pending;
}

final class StateValue {
    Object value;
}

final class KeyMeta {
    /** The pressed modifiers as bits: alt 1, ctrl 2, meta 4, shift 8. */
    static int metaState(KeyEvent event) {
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0) | (event.isShiftPressed() ? 8 : 0);
    }
}

/** MappedKeys: Compose's Key values (the platform key code in the high 32 bits). */
final class KeyMatcher {
    static final long f = key(KeyEvent.KEYCODE_DPAD_LEFT), g = key(KeyEvent.KEYCODE_DPAD_RIGHT), d = key(KeyEvent.KEYCODE_DPAD_UP),
            e = key(KeyEvent.KEYCODE_DPAD_DOWN), h = key(KeyEvent.KEYCODE_DPAD_CENTER), C = key(KeyEvent.KEYCODE_PAGE_UP),
            D = key(KeyEvent.KEYCODE_PAGE_DOWN), v = key(KeyEvent.KEYCODE_MOVE_HOME), w = key(KeyEvent.KEYCODE_MOVE_END),
            x = key(KeyEvent.KEYCODE_INSERT), r = key(KeyEvent.KEYCODE_ENTER), E = key(KeyEvent.KEYCODE_NUMPAD_ENTER),
            s = key(KeyEvent.KEYCODE_DEL), t = key(KeyEvent.KEYCODE_FORWARD_DEL), A = key(KeyEvent.KEYCODE_PASTE),
            y = key(KeyEvent.KEYCODE_CUT), z = key(KeyEvent.KEYCODE_COPY), p = key(KeyEvent.KEYCODE_TAB),
            i = key(KeyEvent.KEYCODE_A), j = key(KeyEvent.KEYCODE_C), k = key(KeyEvent.KEYCODE_H), l = key(KeyEvent.KEYCODE_V),
            m = key(KeyEvent.KEYCODE_X), n = key(KeyEvent.KEYCODE_Y), o = key(KeyEvent.KEYCODE_Z), B = key(KeyEvent.KEYCODE_BACKSLASH),
            H = key(KeyEvent.KEYCODE_NUMPAD_4), I = key(KeyEvent.KEYCODE_NUMPAD_6), F = key(KeyEvent.KEYCODE_NUMPAD_8),
            G = key(KeyEvent.KEYCODE_NUMPAD_2), J = key(KeyEvent.KEYCODE_NUMPAD_7), K = key(KeyEvent.KEYCODE_NUMPAD_1),
            L = key(KeyEvent.KEYCODE_NUMPAD_9), M = key(KeyEvent.KEYCODE_NUMPAD_3), N = key(KeyEvent.KEYCODE_NUMPAD_0);

    static long key(int keyCode) {
        return (long) keyCode << 32;
    }

    static boolean matches(long key, long mapped) {
        return key == mapped;
    }
}

/** KeyCommand; needsEdit is its editsText. */
enum EditOp {
    LEFT_CHAR, RIGHT_CHAR, RIGHT_WORD, LEFT_WORD, NEXT_PARAGRAPH, PREV_PARAGRAPH, LINE_START, LINE_END,
    LINE_LEFT, LINE_RIGHT, UP, DOWN, CENTER, PAGE_UP, PAGE_DOWN, HOME, END, COPY, PASTE(true), CUT(true),
    DELETE_PREV_CHAR(true), DELETE_NEXT_CHAR(true), DELETE_PREV_WORD(true), DELETE_NEXT_WORD(true),
    DELETE_FROM_LINE_START(true), DELETE_TO_LINE_END(true), SELECT_ALL, SELECT_LEFT_CHAR, SELECT_RIGHT_CHAR,
    SELECT_UP, SELECT_DOWN, SELECT_PAGE_UP, SELECT_PAGE_DOWN, SELECT_HOME, SELECT_END, SELECT_LEFT_WORD,
    SELECT_RIGHT_WORD, SELECT_NEXT_PARAGRAPH, SELECT_PREV_PARAGRAPH, SELECT_LINE_START, SELECT_LINE_END,
    SELECT_LINE_LEFT, SELECT_LINE_RIGHT, DESELECT, NEW_LINE(true), TAB(true), UNDO(true), REDO(true);

    final boolean needsEdit;

    EditOp() {
        this(false);
    }

    EditOp(boolean needsEdit) {
        this.needsEdit = needsEdit;
    }
}

final class EditKeymap {
    Object fallback;
}

/** The command's edit on the prepared selection. */
final class EditLambda {
    EditLambda(EditOp op, TextInputHandler handler, Flag result, byte kind) {
    }

    void run(EditState state) {
        throw NotInTree.of("EditLambda.run");
    }
}

/** TextPreparedSelection: the edited text and range. */
final class EditState {
    long range;
    StyledText segment;

    EditState(AnnotatedText value, Object selection, Object layout, StateValue pending) {
        throw NotInTree.of("EditState");
    }
}

/** AnnotatedString. */
class StyledText extends TextSegment {
    StyledText(String text) {
        super(text);
    }
}

final class RangeCompare {
    static boolean sameRange(long a, long b) {
        return a == b;
    }
}
