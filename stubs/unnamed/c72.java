// Stand-in for androidx.compose.ui.node.LayoutModifierNode under the obfuscated name c72: e measures.
package unnamed;

public interface c72 {
    eo2 e(fo2 scope, zn2 measurable, long constraints);
}
