// Stand-in for androidx.compose.foundation.layout.WindowInsets under the obfuscated name ek5: a
// bottom, b top, c right and d left, in pixels.
package unnamed;

public interface ek5 {
    int a(vr0 density);

    int b(vr0 density);

    int c(vr0 density, t62 layoutDirection);

    int d(vr0 density, t62 layoutDirection);
}
