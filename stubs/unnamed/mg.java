// Stand-in for androidx.compose.runtime.Applier under the obfuscated name mg; NodeApplier is the one.
// c down, q up, b insertBottomUp, f insertTopDown, h move, j remove, g clear, e reuse, i current.
package unnamed;

public interface mg {
    Object i();

    void c(Object node);

    void q();

    void b(int index, Object instance);

    void f(int index, Object instance);

    void h(int from, int to, int count);

    void j(int index, int count);

    void g();

    void e();
}
