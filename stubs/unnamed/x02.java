// Stand-in for androidx.compose.ui.layout.IntrinsicMeasureScope under the obfuscated name x02: a
// density; U rounds a Dp to pixels.
package unnamed;

public interface x02 extends vr0 {
    default int U(float dp) {
        return Math.round(A(dp));
    }
}
