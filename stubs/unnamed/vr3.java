// Stand-in for androidx.compose.ui.spatial.RectManager under the obfuscated name vr3: h removes a
// node's rect, g adds it.
package unnamed;

public interface vr3 {
    void h(m72 node);

    void g(m72 node);
}
