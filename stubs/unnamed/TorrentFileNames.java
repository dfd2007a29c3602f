// Stand-ins for the obfuscated names TorrentFileCoroutine's twelve variants use: types and called
// members only. Nothing in the tree makes a TorrentFileCoroutine, and the classes these names stand
// for (a state holder's job, an event channel, picture-in-picture state, settings keys, a pager, a
// JSON state file, a stream request and its engine) are not in the tree under them; what would do
// their work throws.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** kotlin's SuspendLambda as the merged Java coroutines extend it: r creates, t runs the body. */
abstract class lo4 extends SuspendLambdaCore implements ze0 {
    lo4(int arity, ze0 completion) {
        super(completion);
    }

    public abstract ze0 r(ze0 completion, Object value);

    public abstract Object t(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return t(result);
    }
}

/** kotlinx's CoroutineStart. */
final class mg0 {
    static final mg0 UNDISPATCHED = new mg0(kotlinx.coroutines.CoroutineStart.UNDISPATCHED);
    final kotlinx.coroutines.CoroutineStart start;

    private mg0(kotlinx.coroutines.CoroutineStart start) {
        this.start = start;
    }
}

/** kotlin.Result's box (its failure is uu3). */
final class vu3 {
    final Object a;

    vu3(Object a) {
        this.a = a;
    }
}

/** The job a variant clears: a state flow (ij4.java), as it is first seen. */
interface rw2 {
}


/** A send channel (variants 3 and 4) and the two events sent on it. */
interface vz2 {
    void b(Object event);
}

final class uw4 {
    final long a;

    uw4(long a) {
        this.a = a;
    }
}

final class cd5 {
    final String a;

    cd5(String a) {
        this.a = a;
    }
}

/** Variant 0: a holder whose i starts it, the value it takes, and the state read through fj4. */
abstract class r24 {
    abstract void i(th0 value);
}

interface th0 {
}

interface fj4 {
    Object getValue();
}

final class p24 {
    Object a;
}

/** Variant 2: the two values its jobs share (ej3 a layout's coordinates), and the merged coroutine launched twice. */
interface is4 {
}

final class qf0 implements Function2 {
    qf0(ej3 first, is4 second, Object continuation, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("qf0: the tree does not hold its body");
    }
}

/** Variant 5: the activity and its picture-in-picture state. */
abstract class k80 extends android.app.Activity {
}

abstract class sh3 {
    Object p;
}

/** Variants 6 and 7: a preferences key, the keys it writes, an entry's values, a key helper. */
class rk3 extends PreferenceKey {
    rk3(androidx.datastore.preferences.core.Preferences.Key key) {
        super(key);
    }
}

final class z64 {
    static rk3 c;
    static rk3 d;
    static rk3 e;
    static rk3 f;
    static rk3 g;
}

final class xa5 {
    long a;
    Object b;
    String c;
}

abstract class r84 {
    static rk3 s;

    static String f(String value) {
        throw new UnsupportedOperationException("r84.f: the tree does not hold its body");
    }
}

/** Variant 8: a check and the node it marks. */
abstract class kb2 {
    Check i;

    interface Check {
        boolean b();
    }
}

abstract class nh4 {
    boolean w;
}

/** Variant 9: a stream request (hash g, file b, flags f and d; b() stops it) and its engine. */
abstract class iz4 {
    String g;
    int b;
    boolean f;
    boolean d;

    abstract void b();
}

abstract class uy4 {
    ConcurrentHashMap e;
    ConcurrentHashMap d;

    abstract com.frostwire.jlibtorrent.SessionManager f();

    abstract void i(com.frostwire.jlibtorrent.TorrentHandle handle);

    abstract void d(com.frostwire.jlibtorrent.TorrentHandle handle);
}

/** Variant 10: a JSON state file (its Json r, its file c()) and the state written. */
abstract class z55 {
    static l32 r;

    abstract java.io.File c();
}

abstract class l32 {
    abstract String b(w42 serializer, Object value);
}

abstract class s55 {
    static Companion Companion;

    abstract static class Companion {
        abstract Object serializer();
    }
}

/** Variant 11: a pager's scroll (m). */
abstract class gd5 {
    abstract void m(int page, boolean animate);
}
