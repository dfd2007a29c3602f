// Stand-in for androidx.compose.runtime.Composer under the obfuscated name qi1 (the restart
// lambdas' composer type); the stand-in Composer is one.
package unnamed;

public interface qi1 {
    boolean Q(int flags, boolean changed);

    void T();

    Object j(LocalKey local);

    void Z(int key);

    void q(boolean isNode);
}
