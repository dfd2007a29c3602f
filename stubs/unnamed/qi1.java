// Stand-in for androidx.compose.runtime.Composer under the obfuscated name qi1 (the restart
// lambdas' composer type); the stand-in Composer is one. It holds the fields the minified code
// reads on it: S (inserting) and T (the compound key hash).
package unnamed;

public abstract class qi1 {
    public boolean S;
    public long T;

    public abstract boolean Q(int flags, boolean changed);

    public abstract void T();

    public abstract Object j(LocalKey local);

    public abstract void Z(int key);

    public abstract void q(boolean isNode);

    public abstract boolean f(Object value);

    public abstract boolean h(Object value);

    public abstract boolean d(int value);

    public abstract boolean g(boolean value);

    public abstract boolean c(float value);

    public abstract Object L();

    public abstract void i0(Object value);

    public abstract LocalsMap l();

    public abstract void c0();

    public abstract void k(kotlin.jvm.functions.Function0 factory);

    public abstract void l0();
}
