// Stand-ins for the renamed Compose, coroutines and Hilt names that FormatHelper's kinds 0-26 use
// (types and called members only; those kinds run under no screen of the tree yet, so members
// that would do library work throw), and for ktor's ContentType under the renamed name.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

final class FormatHelperNames {
    private FormatHelperNames() {
    }
}

interface NodeMarker {
}

/** Hilt's component scope, read for the application context. */
interface ContextScope {
}

final class ScopeValues {
    static Object read(ContextScope scope, Object key) {
        throw MultiplexNames.notInTree("ContextScope.read");
    }
}

final class Encoding {
    static void setValue(Scope scope, int value) {
        throw MultiplexNames.notInTree("Encoding.setValue");
    }

    static void setDefault(Scope scope) {
        throw MultiplexNames.notInTree("Encoding.setDefault");
    }
}

final class Holder {
    public Object value;
}

final class Box {
    public Object value;
}

final class Wrapper {
    public Object value;
}

final class Flagged {
    public boolean changed;
}

final class Timer {
    public static final Object timeSource = new Object();
}

final class Timestamp {
    Timestamp(long value) {
    }
}

final class Utils {
    static long toLong(Object timeSource) {
        throw MultiplexNames.notInTree("TimeSource.markNow");
    }

    static Object fromText(String text) {
        throw MultiplexNames.notInTree("Utils.fromText");
    }
}

abstract class DrawingBase {
}

final class SemanticsDrawNode extends DrawingBase {
    public boolean semanticsConfiguration;
}

/** Modifier.Node's applier view (m72, the layout node, is one when activatable). */
interface fa0 {
    /** ComposeUiNode.Companion. */
    Object e = NodeOwner.Constructor;
}

interface Token {
}

final class Sentinel implements Token {
}

final class Entries {
    public ArrayList items = new ArrayList();
    public Set set;
}

final class FirstLoaderKey {
    public static final Object KEY = new Object();
}

final class SubtitleLoaderKey {
    public static final Object KEY = new Object();
}

final class FirstLoader {
    FirstLoader(Owner owner, Object completion, ArrayList items, Set set) {
    }
}

final class SubtitleLoader {
    SubtitleLoader(Owner owner, Object completion, ArrayList items, Set set) {
    }
}

interface JobElement extends CoroutineElement {
}

final class ValueSequence {
    public static final Object INSTANCE = new Object();

    ValueSequence(int count, float value, ListSupplier supplier) {
    }
}

final class ListSupplier {
    ListSupplier(List list, byte kind) {
    }
}

final class Session {
    public boolean active;
    public List items = new ArrayList();
}

final class SessionLoader {
    SessionLoader(int kind, Object completion) {
    }
}

/** A regex MatchResult. */
final class kn2 {
    public Matcher a;
}

/** Result.Failure of a failed read. */
final class uu3 {
    public final Throwable exception;

    uu3(Throwable exception) {
        this.exception = exception;
    }
}

/** ktor's ContentType. */
final class ContentType {
    public static final ContentType ANY = new ContentType("*", "*", java.util.Collections.emptyList());
    public final String type;
    public final String subtype;
    public final String value;

    ContentType(String type, String subtype, List parameters) {
        this.type = type;
        this.subtype = subtype;
        this.value = type + "/" + subtype;
    }

    boolean match(ContentType pattern) {
        throw MultiplexNames.notInTree("ContentType.match");
    }
}
