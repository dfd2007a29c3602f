// Stand-in for androidx.compose.runtime.Composer under the obfuscated name qi: the Composer the host
// makes is one.
package unnamed;

public interface qi {
    boolean d(int value);

    boolean c(float value);

    boolean f(Object value);

    Object L();

    void i0(Object value);
}
