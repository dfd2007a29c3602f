// Stand-in for androidx.compose.ui.unit.Density under the obfuscated name vr0: A is toPx of a Dp.
package unnamed;

public interface vr0 {
    float getDensity();

    default float A(float dp) {
        return dp * getDensity();
    }
}
