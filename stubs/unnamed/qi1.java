// Stand-in for androidx.compose.runtime.Composer under the obfuscated name qi1: the composer (the
// host's Composer is one) with the members the label lambdas call.
package unnamed;

public interface qi1 {
    boolean Q(int flags, boolean changed);

    void T();

    Object j(LocalKey local);
}
