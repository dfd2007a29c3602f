// Stand-in for androidx.compose.ui.layout.AlignmentLineKt under the renamed name LayoutKeys: b is LastBaseline.
package unnamed;

public final class LayoutKeys {
    public static final z4 b = new z4();
}
