// Stand-in for Compose's DrawScope under the obfuscated name wz0 (A = toPx, d = size,
// b0 = center, F = drawContext). Called members only.
package unnamed;

public interface wz0 {
    float A(float dp);

    long d();

    t62 getLayoutDirection();

    long b0();

    p40 F();
}
